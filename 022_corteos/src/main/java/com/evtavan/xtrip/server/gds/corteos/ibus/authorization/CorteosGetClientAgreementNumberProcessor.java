/*
 * Copies the client agreement number from the organization's settings into the context, where the
 * agreement request builder reads it.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.authorization;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Objects;

public class CorteosGetClientAgreementNumberProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityContainer<Organization> orgCtr = ctx.getMandatoryObject(IbusCorteosContextKeys.ORGANIZATION);
        // The organization must be in the context and must carry a number. The supplier builds the
        // error text naming the organization only when the check fails.
        Objects.requireNonNull(orgCtr.getEntity().getCorteosSettings().getClientAgreementNumber(),
                () -> "Client agreement number is missing in organization " + orgCtr.getEntity());
        ctx.putObject(IbusCorteosContextKeys.CLIENT_AGREEMENT_NUMBER, orgCtr.getEntity().getCorteosSettings().getClientAgreementNumber());
    }
}
