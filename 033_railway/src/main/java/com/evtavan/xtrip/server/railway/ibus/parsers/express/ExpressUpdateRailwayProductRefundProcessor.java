/*
 * Records refund details on a railway product: the penalty and its VAT, and, when the parsed data
 * carries an MCO system number, a reference MCO in the product's reservation tied to the product.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.parsers.helpers.ProductSearchResult;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExpressUpdateRailwayProductRefundProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context) throws Exception {
		ExpressRailwayProductData data = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA);
		ProductSearchResult productSearchResult = context.getMandatoryObject(IBusParsersContextKeys.SEARCH_RESULT);
		RailwayProduct product = (RailwayProduct) productSearchResult.getProduct();
		final boolean exists = productSearchResult.isExists();
		update(context, product, data, exists);
	}

	private void update(MessageContext context, RailwayProduct product, ExpressRailwayProductData data, boolean exists) throws Exception {
		if (data.getMcoSystemNumber() != null) {
			// An MCO is reused only if it sits in the same reservation, points at this product,
			// has the same system number and is still SELL, so reprocessing a refund updates that
			// MCO instead of adding another. An MCO with any other status is skipped, and a new
			// one is created.
			RailwayReferenceMCO mco = product.getReservation().getProducts().stream().filter(item->item instanceof RailwayReferenceMCO).map(item->(RailwayReferenceMCO)item)
					.filter(item-> MiscUtil.equals(item.getRelatedProduct(), product)
					&& MiscUtil.equals(item.getSystemNumber(),data.getMcoSystemNumber())
					&& item.getStatus()==ProductStatus.SELL).findFirst().orElse(null);
			if (mco==null) {
				mco = new RailwayReferenceMCO();
				product.getReservation().getProducts().add(mco);
				// The new MCO is linked both ways, through the reservation's product list and
				// through its own reservation reference.
				mco.setReservation(product.getReservation());
			}
			mco.setTicketType(data.getTicketType());
			mco.setStatus(ProductStatus.SELL);
			mco.setBlankType(data.getMcoBlankType());
			mco.setIssueDate(data.getIssueDate());
			mco.setSystemNumber(data.getMcoSystemNumber());
			mco.setRelatedProduct(product);
		}
		product.setPenalty(data.getPenaltyAmount());
		product.setPenaltyVAT(data.getPenaltyVatAmount());
	}
}
