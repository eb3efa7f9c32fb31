/*
 * Runs the sell search for a railway MCO product, using the helper's searchProductSell with the
 * search context already in the message context. It stores the outcome under SEARCH_RESULT, where
 * the booking reservation processor reads it.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayMcoProductParserHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class InmobSearchRailwayMcoSellProductProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        // The search context must already have been put in the context by an earlier step.
        ProductSearchContext productSearchContext = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_CONTEXT);
        ProductSearchResult productSearchResult = RailwayMcoProductParserHelper.searchProductSell(productSearchContext);
        context.putObject(IBusParsersContextKeys.SEARCH_RESULT, productSearchResult);
    }
}
