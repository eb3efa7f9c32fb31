/*
 * Looks up the stored railway product that a refund refers to, using the search context prepared
 * earlier, and publishes the outcome under PRODUCT_SEARCH_RESULT for later processors.
 */
package com.evtavan.xtrip.server.railway.parsers.aura;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParserHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Поиск продукта
 *
 */
public class AuraSearchRailwayRefundProductProcessor extends BaseProcessor {

    public AuraSearchRailwayRefundProductProcessor() {
    }

    @Override
    public void process(MessageContext context) throws Exception {
        // Reads the context stored by AuraPutRailwayProductSearchContextProcessor, so that
        // processor has to run earlier in the same chain.
        ProductSearchContext productSearchContext = context.getMandatoryObject(IBusParsersContextKeys.PRODUCT_SEARCH_CONTEXT);
        ProductSearchResult searchResult = RailwayProductParserHelper.searchProductRefund(productSearchContext);
        // Checking the level first avoids building the result's text when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("result -> \n" + searchResult);
        }
        context.putObject(IBusParsersContextKeys.PRODUCT_SEARCH_RESULT, searchResult);
    }
}
