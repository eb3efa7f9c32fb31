/*
 * Ensures the message context carries a SalesContext: one already present is left untouched,
 * otherwise a new one with the current user as agent is stored under SALES_CONTEXT for later
 * processors.
 */
package com.evtavan.xtrip.server.hotels2.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SetAgentSalesContextProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        if (salesContext != null) {
            return;
        }
        salesContext = new SalesContext();
        salesContext.setAgent(ProfileHelper.getCurrentUser());
        ctx.putObject(IBusMidofficeContextKeys.SALES_CONTEXT, salesContext);
    }
}
