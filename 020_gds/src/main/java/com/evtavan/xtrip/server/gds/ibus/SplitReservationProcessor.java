/*
 * Splits a reservation in two by product uid. The reservation is cloned without its booking file
 * and given a new uid. Both copies are then attached to the same booking file, and the clone is
 * added to that file's reservations. The original keeps the products whose uids are not in the
 * split set, the clone keeps those that are, and the clone is put in the context as the split
 * reservation.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.UUIDGenerator;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Iterator;

public class SplitReservationProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext ctx) throws Exception {
		Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
		BookingFile bookingFile = reservation.getBookingFile();
		// The booking file is detached before cloning so it is not part of the clone, then set
		// back on both reservations.
		reservation.setBookingFile(null);
		Reservation splitReservation = XCloneHelper.clone(reservation, false);
		// A fresh uid keeps the new reservation distinct from the original within the booking
		// file.
		splitReservation.setUid(UUIDGenerator.generate(false).toString());
		reservation.setBookingFile(bookingFile);
		splitReservation.setBookingFile(bookingFile);
		bookingFile.getReservations().add(splitReservation);

		@SuppressWarnings("unchecked")
		Collection<String> productUidsToSplit = (Collection<String>) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_UIDS_TO_SPLIT);  

		// Example: products A, B, C with split set {B} leave A and C on the original and B on the
		// split reservation. Uids that match no product move nothing, and the split reservation
		// ends up empty.
		Iterator<BaseProduct> iter = reservation.getProducts().iterator();
		while(iter.hasNext()){
			if (productUidsToSplit.contains(iter.next().getUid())){
				iter.remove();
			}
		}

		Iterator<BaseProduct> iter1 = splitReservation.getProducts().iterator();
		while(iter1.hasNext()){
			if (!productUidsToSplit.contains(iter1.next().getUid())){
				iter1.remove();
			}
		}

		ctx.putObject(IBusMidofficeContextKeys.SPLIT_RESERVATION, splitReservation);
	}

}
