/*
 * Runs the railway refund search as one message processing step. It takes the ProductSearchContext
 * from SEARCH_CONTEXT, has RailwayProductParserHelper.searchProductRefund find the product, and
 * stores the result under SEARCH_RESULT for later steps such as
 * UFSUpdateExchangeDocumentProcessor, which links the exchange document to the found booking file.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParserHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Ищет продукты возврата ЖД продуктов для переданного контекста поиска. 
 * Помещает результат поиска в контекст сообщения по ключу IBusParsersContextKeys.SEARCH_RESULT.
 */
public class UFSSearchRailwayProductRefundProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        ProductSearchContext productSearchContext = (ProductSearchContext) context.getMandatoryObject(IBusParsersContextKeys.SEARCH_CONTEXT);
        // Differs from the sell processor only in calling searchProductRefund.
        ProductSearchResult productSearchResult = RailwayProductParserHelper.searchProductRefund(productSearchContext);
        context.putObject(IBusParsersContextKeys.SEARCH_RESULT, productSearchResult);
    }
}
