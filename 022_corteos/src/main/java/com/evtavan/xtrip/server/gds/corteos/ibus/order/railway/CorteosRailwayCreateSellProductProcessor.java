/*
 * Starts a sale: it creates an empty railway product with SELL status, attaches it to the
 * reservation from the context and stores it under PRODUCT for the processors that follow. Unlike
 * the refund step, it sets no previous-product link.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRailwayCreateSellProductProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
		RailwayProduct product = new RailwayProduct();
		product.setStatus(ProductStatus.SELL);
		BookingHelper.addProduct(reservation, product);
		ctx.putObject(IbusCorteosContextKeys.PRODUCT, product);
	}
}
