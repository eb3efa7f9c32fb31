/*
 * Fetches the rule set for the mandatory sales context through SalesContextHandler and puts it
 * into the context alongside that context's sales point, so later steps can see which sales point
 * the rules were taken for.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.helper.SalesContextHandler;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.rules.RuleSet;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetRulesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
        RuleSet rules = SalesContextHandler.get().getRules(salesContext);
        ctx.putObject(IBusGdsContextKeys.RULES, rules);
        ctx.putObject(IBusGdsContextKeys.SALES_POINT_FOR_RULES, salesContext.getSalesPoint());
    }
}
