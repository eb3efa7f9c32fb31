/*
 * Exception handler for the sync flow that marks the reservation as ERROR and asks for the booking
 * file to be saved, but only for SyncHotelBookingSetErrorStatusException.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.BookingFileOperationParameters;
import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.hotels2.exception.SyncHotelBookingSetErrorStatusException;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class SyncReservationAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        BookingFileOperationParameters parameters = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE_OPERATION_PARAMETERS);
        // The status is set only when it is not already ERROR and the exception has the matching
        // type; any other exception leaves the reservation and parameters untouched.
        if (reservation.getStatus() != ReservationStatus.ERROR && e instanceof SyncHotelBookingSetErrorStatusException) {
            reservation.setStatus(ReservationStatus.ERROR);
            parameters.setSaveBookingFile(true);
        }
        // The result is false in every case.
        return false;
    }
}
