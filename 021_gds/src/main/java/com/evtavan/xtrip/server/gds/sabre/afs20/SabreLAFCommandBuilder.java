/*
 * Builds a Sabre host command string from the client organization's settings and this processor's
 * configuration. It stores the string in the message context under SABRE_COMMAND_REQUEST for a
 * later step to send.
 */
package com.evtavan.xtrip.server.gds.sabre.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class SabreLAFCommandBuilder extends BaseProcessor {
    private boolean direct;

    @Override
    public void configure(Map<String, String> parameters) {
        // A missing "direct" parameter gives false, because Boolean.parseBoolean returns false for
        // null.
        direct = Boolean.parseBoolean(parameters.get("direct"));
    }

    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        Organization organization = EntityStorage.get().resolve(salesContext.getClient()).getEntity();
        StringBuilder sb = new StringBuilder();
        // Parts are appended in a fixed order. For example, AFS airports enabled, direct set and a
        // time window of 3 produce "WPNIN/K0/T3".
        sb.append("WPNI");
        if (organization.isAfsAirports()) sb.append('N');
        if (direct) sb.append("/K0");
        if (organization.getAfsTimeWindow() != null) {
            sb.append("/T");
            sb.append(organization.getAfsTimeWindow());
        }
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_COMMAND_REQUEST, sb.toString());
    }
}
