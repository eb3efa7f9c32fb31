/*
 * Publishes the sales context's agency as the only agency used for tripartite contract lookup.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetAgenciesForTripartiteProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        // A one-element array in the EntityReference[] form that GetAccountCodesProcessor reads
        // back.
        ctx.putObject(IBusGdsContextKeys.AGENCIES_FOR_TRIPARTITE, new EntityReference[]{salesContext.getAgency()});
    }
}
