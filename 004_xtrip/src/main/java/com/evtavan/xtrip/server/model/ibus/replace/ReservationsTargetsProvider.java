/*
 * Supplies the reservations of the booking file held in the context's booking-file container as
 * the collection of targets.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class ReservationsTargetsProvider extends BaseTargetsProvider<Reservation> {

    @Override
    public Collection<Reservation> getTargets(MessageContext context) throws Exception {
        // The booking file comes wrapped in an entity container under the booking-file-container
        // key; getEntity unwraps it before its reservations are read.
        EntityContainer<BookingFile> bookingContainer = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        BookingFile bookingFile = bookingContainer.getEntity();
        return bookingFile.getReservations();
    }

}
