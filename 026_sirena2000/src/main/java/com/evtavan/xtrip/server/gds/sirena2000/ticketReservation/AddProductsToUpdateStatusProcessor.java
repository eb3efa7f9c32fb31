/*
 * Builds the product list stored under BASE_PRODUCTS from the reservation in the context. Every
 * product is kept except MCO-category products, which are kept only while their status is BOOKING.
 * The result is a new ArrayList, and the reservation's own product collection is only read.
 */
package com.evtavan.xtrip.server.gds.sirena2000.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class AddProductsToUpdateStatusProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		List<Product> result = new ArrayList<>();
		for (BaseProduct baseProduct : reservation.getProducts()) {
			// Every product must be an air Product, because any other BaseProduct subtype fails
			// this cast with a ClassCastException.
			Product product = (Product)baseProduct;
			if (product.getProductCategory() == ProductCategory.MCO) {
				if (product.getStatus() == ProductStatus.BOOKING)
					result.add(product);
			} else
				result.add(product);
		}
		ctx.putObject(IBusMidofficeContextKeys.BASE_PRODUCTS, result);
	}

}
