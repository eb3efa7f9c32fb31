/*
 * On each save of a booking file, gives every air product that has no status the SELL status,
 * leaving products with a status unchanged; it reports priority 4.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interceptor used to run different operations on air products on save.
 */
public class AirProductInterceptor2 implements EntityInterceptor{
	
	@Override
	public double getPriority() {
		// AirProductInterceptor reports priority 2 and applies the same status default as part of
		// its own updates.
		return 4.0;
	}

	@Override
	public void onSave(SessionCallback ss, EntityContainer<?> data)
			throws Exception {
		// Only containers whose exact entity type is BookingFile are handled.
		if(!BookingFile.class.getName().equals(data.getEntityType().getName()))
			return;
		@SuppressWarnings("unchecked")
		EntityContainer<BookingFile> container = (EntityContainer<BookingFile>) data;
		BookingFile bookingFile = container.getEntity();
		for (Reservation res : bookingFile.getReservations()) {
			for (BaseProduct prod : res.getProducts()) {
				if (prod instanceof Product) {
					Product product = (Product) prod;
					if (product.getStatus() == null) {
						product.setStatus(ProductStatus.SELL);
					}
				}
			}
		}
	}

	@Override
	public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
	}
	
	protected static final Logger log = LoggerFactory.getLogger(AirProductInterceptor.class);
}
