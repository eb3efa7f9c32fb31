/*
 * Builds the product search context for an Inmob railway MCO from the data filled by
 * InmobParseRailwayMcoProductCommonDataProcessor and stores it under SEARCH_CONTEXT. Besides the
 * MCO's own PNR, issue date and voucher number, it describes a related railway product in REFUND
 * status. That product's system number is the blank number the MCO is attached to.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchContext;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.parsers2.inmob.InmobHelper;

public class InmobPutRailwayMcoSearchContextProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		InmobRailwayMcoProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		ProductSearchContext searchContext = new ProductSearchContext();

		// The old reservation number is used when InmobHelper.isReservationExist accepts it;
		// otherwise the OrderId value is used.
		String pnr = InmobHelper.isReservationExist(data.getOldPnr()) ? data.getOldPnr() : data.getPnr();

		searchContext.setGdsName(GdsName.INMOB);
		searchContext.setPnr(pnr);
		searchContext.setIssueDate(data.getIssueDate());
		searchContext.setSystemNumber(data.getSystemNumber());
		// The previous system number and the related product factory are always left null for MCO
		// searches.
		searchContext.setPreviousSystemNumber(null);
		searchContext.setRelatedProductType(ProductType.RAILWAY_PRODUCT);
		searchContext.setRelatedProductStatus(ProductStatus.REFUND);
		searchContext.setRelatedSystemNumber(data.getRelatedSystemNumber());
		searchContext.setRelatedProductFactory(null);

		context.putObject(IBusParsersContextKeys.SEARCH_CONTEXT, searchContext);
	}

}
