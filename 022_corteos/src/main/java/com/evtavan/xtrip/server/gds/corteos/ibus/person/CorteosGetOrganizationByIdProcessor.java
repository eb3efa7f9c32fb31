/*
 * Looks up the local organization for a Corteos organization id and puts both its reference and
 * the resolved container into the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.corteos.CorteosHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class CorteosGetOrganizationByIdProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Integer organizationId = (Integer) ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION_CORTEOS_ID);
        EntityReference<Organization> organizationRef = CorteosHelper.findOrganizationByCorteosId(organizationId);
        // An unknown id fails at once with a NullPointerException whose message names the id, so
        // later steps never receive a missing reference.
        Objects.requireNonNull(organizationRef, "Organization not found by corteos id " + organizationId);
        ctx.putObject(IbusCorteosContextKeys.ORGANIZATION_REFERENCE, organizationRef);
        // The resolved container is stored without a null check, unlike in the agreement-number
        // lookup.
        ctx.putObject(IbusCorteosContextKeys.ORGANIZATION, EntityStorage.get().resolve(organizationRef));
    }
}
