/*
 * Resolves the booking number that summaries and error messages show for the booking file in the
 * current message context.
 */
package com.evtavan.xtrip.server.hotels2.ibus.tasks.SyncHotelBookings;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SyncHotelBookingsHelper {

	public static String getBookingNumber(MessageContext ctx) {
		EntityReference<BookingFile> bookingRef=(EntityReference<BookingFile>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_REFERENCE);
		EntityContainer<BookingFile> bookingCtr=(EntityContainer<BookingFile>) ctx.getObject(IBusMidofficeContextKeys.BOOKING_FILE);		
		// The loaded booking's own number is preferred. When the context holds no booking
		// container, the reference caption is used instead.
		if(bookingCtr!=null)
		return bookingCtr.getEntity().getNumber();
		return bookingRef.getCaption();
	}

}
