/*
 * Builds the product list from the reservation in the context and places it under PRODUCT_LIST.
 * The list keeps the reservation's product order, so later steps can address products by index.
 */
package com.evtavan.xtrip.server.hotels2.ibus.createReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.List;

public class PutProductListProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(
                IBusMidofficeContextKeys.RESERVATION);
		List<HotelProduct> products = new ArrayList<>();
		// Every product is cast to HotelProduct, so any other product type fails with
		// ClassCastException. A product that is not in INTENTION status aborts the whole step with
		// an admin error naming the record locator, and nothing is stored.
		for (BaseProduct bp : reservation.getProducts()) {
			HotelProduct product = (HotelProduct) bp;
			if (product.getStatus() != ProductStatus.INTENTION) {
				throw Xeption.forAdmin("В бронировании {0} должны содержаться только отложенные варианты.",
						CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
			}
			products.add(product);
		}
		// A reservation with no products yields an empty list.
		ctx.putObject(IBusHotelsContextKeys.PRODUCT_LIST, products);
    }
}
