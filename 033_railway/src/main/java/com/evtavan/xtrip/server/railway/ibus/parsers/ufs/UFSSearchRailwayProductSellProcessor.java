/*
 * Runs the railway sale search as one message processing step, with the same shape as the refund
 * processor. The context under SEARCH_CONTEXT is handed to
 * RailwayProductParserHelper.searchProductSell, and its ProductSearchResult is stored under
 * SEARCH_RESULT, so steps that read the found product and booking file must run after it.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParserHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Ищет продукты продажи ЖД продуктов для переданного контекста поиска. 
 * Помещает результат поиска в контекст сообщения по ключу IBusParsersContextKeys.SEARCH_RESULT.
 */
public class UFSSearchRailwayProductSellProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        // A wrong type under SEARCH_CONTEXT makes this cast throw ClassCastException.
        ProductSearchContext productSearchContext = (ProductSearchContext) context.getMandatoryObject(IBusParsersContextKeys.SEARCH_CONTEXT);
        ProductSearchResult productSearchResult = RailwayProductParserHelper.searchProductSell(productSearchContext);
        context.putObject(IBusParsersContextKeys.SEARCH_RESULT, productSearchResult);
    }
}
