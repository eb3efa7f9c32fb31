/*
 * Looks up the product for a void message by running RailwayProductParserHelper.searchProductSell
 * on the context stored under SEARCH_CONTEXT. It publishes the ProductSearchResult under
 * SEARCH_RESULT, the same key the refund and sell processors write.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParserHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressSearchRailwayProductVoidProcessor extends BaseProcessor{

	@Override
	public void process(MessageContext context) throws Exception {
		ProductSearchContext searchContext = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_CONTEXT);
		// Calls the same helper method as the sell processor, so the two processors differ only in
		// the class that hosts the call.
		ProductSearchResult result = RailwayProductParserHelper.searchProductSell(searchContext);
		context.putObject(IBusParsersContextKeys.SEARCH_RESULT, result);
	}

}
