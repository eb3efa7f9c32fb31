/*
 * Runs the aeroexpress sale search as one message processing step. The search context stored under
 * SEARCH_CONTEXT goes in, and the helper's ProductSearchResult comes out under SEARCH_RESULT. The
 * aeroexpress update and exchange document steps read SEARCH_RESULT, so this step must run before
 * them.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.parsers.helpers.AeroexpressTicketParserHelper;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Ищет продукты продажи аэроэкспресса для переданного контекста поиска. 
 * Помещает результат поиска в контекст сообщения по ключу IBusParsersContextKeys.SEARCH_RESULT.
 */
public class UFSSearchAeroexpressTicketSellProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        // The cast throws ClassCastException when another type is stored under SEARCH_CONTEXT.
        ProductSearchContext productSearchContext = (ProductSearchContext) context.getMandatoryObject(IBusParsersContextKeys.SEARCH_CONTEXT);
        ProductSearchResult productSearchResult = AeroexpressTicketParserHelper.searchProductSell(productSearchContext);
        context.putObject(IBusParsersContextKeys.SEARCH_RESULT, productSearchResult);
    }
}
