/*
 * Reads the ProductSearchContext stored under SEARCH_CONTEXT and runs RailwayProductParserHelper's
 * refund search on it. It stores the returned ProductSearchResult under SEARCH_RESULT, which is
 * the key the save processor reads the booking file from.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.railway.parsers.helpers.RailwayProductParserHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressSearchRailwayProductRefundProcessor extends BaseProcessor{

	@Override
	public void process(MessageContext context) throws Exception {
		ProductSearchContext searchContext = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_CONTEXT);
		ProductSearchResult result = RailwayProductParserHelper.searchProductRefund(searchContext);
		// Replaces any result already stored under this key by an earlier step.
		context.putObject(IBusParsersContextKeys.SEARCH_RESULT, result);
	}

}
