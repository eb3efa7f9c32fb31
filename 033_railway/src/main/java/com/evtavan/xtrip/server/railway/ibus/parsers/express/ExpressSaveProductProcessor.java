/*
 * Takes the ProductSearchResult stored under SEARCH_RESULT, which an earlier search processor puts
 * there. It then saves that result's booking file through EntityStorage, passing true as the
 * second argument.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressSaveProductProcessor extends BaseProcessor{

	@Override
	public void process(MessageContext context) throws Exception {
		ProductSearchResult result = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
		// Saves the booking file, not the search result object.
		EntityStorage.get().save(result.getBookingFile(), true);
	}

}
