/*
 * Adds the current reservation to the HOTEL_RESERVATIONS set, but only when its GDS name info has
 * an online GDS account; other reservations leave the context unchanged.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.hotel;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.LinkedHashSet;
import java.util.Set;

public class CorteosHotelPutReservationForAggregatorProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IbusCorteosContextKeys.RESERVATION);
        if (reservation.getGdsNameInfo().getOnlineGdsAccount() != null) {
            // The LinkedHashSet::new supplier means any set made here keeps reservations in the
            // order they were added.
            Set<Reservation> hotelReservations = IbusHelper.getObjectN(ctx,
                    IbusCorteosContextKeys.HOTEL_RESERVATIONS, LinkedHashSet::new);
            hotelReservations.add(reservation);
        }
    }
}
