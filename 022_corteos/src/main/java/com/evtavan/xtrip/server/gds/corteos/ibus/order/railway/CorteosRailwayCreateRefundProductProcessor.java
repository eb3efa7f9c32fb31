/*
 * Creates a refund product for the reservation and links it after the product being refunded. It
 * needs RESERVATION and PREVIOUS_PRODUCT in the context. It then puts the new refund product under
 * PRODUCT, so later processors work on the refund.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRailwayCreateRefundProductProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
		RailwayProduct previousProduct = ctx.getMandatoryObject(IbusCorteosContextKeys.PREVIOUS_PRODUCT);
		RailwayProduct product = new RailwayProduct();
		product.setStatus(ProductStatus.REFUND);
		BookingHelper.addProduct(reservation, product);
		// Both links are set, so the chain can be walked in either direction between the sold
		// product and its refund.
		previousProduct.setNextProduct(product);
		product.setPreviousProduct(previousProduct);
		ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
	}
}
