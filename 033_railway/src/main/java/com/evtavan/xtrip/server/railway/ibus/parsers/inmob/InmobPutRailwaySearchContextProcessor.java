/*
 * Builds the product search context for an Inmob railway ticket from the parsed
 * InmobRailwayProductData and stores it under SEARCH_CONTEXT, so it must run after the data object
 * has been filled. Only the GDS, PNR, issue date and system number are set; the previous system
 * number and every related-product field are explicitly null.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.inmob.InmobHelper;

public class InmobPutRailwaySearchContextProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		InmobRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		ProductSearchContext searchContext = new ProductSearchContext();

		// The old reservation number is used when InmobHelper.isReservationExist accepts it;
		// otherwise the current order id is used.
		String pnr = InmobHelper.isReservationExist(data.getOldPnr()) ? data.getOldPnr() : data.getPnr();

		searchContext.setGdsName(GdsName.INMOB);
		searchContext.setPnr(pnr);
		searchContext.setIssueDate(data.getIssueDate());
		searchContext.setSystemNumber(data.getSystemNumber());
		searchContext.setPreviousSystemNumber(null);
		searchContext.setRelatedProductType(null);
		searchContext.setRelatedProductStatus(null);
		searchContext.setRelatedSystemNumber(null);
		searchContext.setRelatedProductFactory(null);

		context.putObject(IBusParsersContextKeys.SEARCH_CONTEXT, searchContext);
	}

}
