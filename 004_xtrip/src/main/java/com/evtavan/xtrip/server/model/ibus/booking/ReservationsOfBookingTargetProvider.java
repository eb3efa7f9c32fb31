/*
 * Supplies the reservations of a booking file as the message targets. The booking file comes from
 * the context's container when one is stored, and otherwise from the mandatory BOOKING_FILE entry.
 */
package com.evtavan.xtrip.server.model.ibus.booking;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ReservationsOfBookingTargetProvider extends BaseTargetsProvider<Reservation> {

    @Override
    public Collection<Reservation> getTargets(MessageContext context) throws Exception {
        BookingFile bookingFile = null;
        EntityContainer<BookingFile> bookingFileContainer = context.getObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        if (bookingFileContainer != null) {
            bookingFile = bookingFileContainer.getEntity();
        } else {
            bookingFile = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE);
        }
        // The reservations are returned as getReservations gives them, with none of the
        // handler-based filtering that the product target provider applies.
        return bookingFile.getReservations();
    }
}
