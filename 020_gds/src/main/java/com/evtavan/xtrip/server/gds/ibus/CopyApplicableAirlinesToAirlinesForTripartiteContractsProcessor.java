package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * copies applicable airlines to airlines that must be used to search tripartite contracts
 */
public class CopyApplicableAirlinesToAirlinesForTripartiteContractsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        // The same collection is shared under both keys, so a change through either key is seen by
        // both. APPLICABLE_AIRLINES must be present.
        ctx.putObject(IBusGdsContextKeys.AIRLINES_FOR_TRIPARTITE_CONTRACTS,ctx.getMandatoryObject(IBusGdsContextKeys.APPLICABLE_AIRLINES));
    }
}
