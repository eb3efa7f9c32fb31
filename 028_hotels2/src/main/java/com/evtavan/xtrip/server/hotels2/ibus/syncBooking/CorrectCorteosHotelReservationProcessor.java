/*
 * Runs the inherited hotel refund corrections for a reservation of the type this subclass handles,
 * then registers its booking file for saving.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Set;

public class CorrectCorteosHotelReservationProcessor extends CorrectHotelReservationProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Boolean changed = ctx.getObject(IBusHotelsContextKeys.HOTELS_RESERVATION_CHANGED);
        if (needCorrectReservation(changed)) {
            correctReservation(reservation, ctx::addMessage);
            // NEED_SAVE is mandatory, so an earlier step must have put the set into the context.
            // Adding the booking file uid marks that file to be saved, and only when a correction
            // ran.
            Set<String> needSave = ctx.getMandatoryObject(IbusCorteosContextKeys.NEED_SAVE);
            needSave.add(reservation.getBookingFile().getUid());
        }
    }
}
