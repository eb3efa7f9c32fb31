/*
 * Finds the booking file that contains the current reservation among the mandatory BOOKING_FILES
 * collection and stores that container under BOOKING_FILE. Only the first match is used. If no
 * file contains the reservation, nothing is stored. The match relies on the reservations
 * collection's contains.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class CorteosReservationPrepareProcessor extends BaseProcessor {
    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Collection<EntityContainer<BookingFile>> bookingFiles = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILES);
        bookingFiles.stream()
                .filter(bf -> bf.getEntity().getReservations().contains(reservation))
                .findFirst().ifPresent(bookingFile -> ctx.putObject(IBusMidofficeContextKeys.BOOKING_FILE, bookingFile));
    }
}
