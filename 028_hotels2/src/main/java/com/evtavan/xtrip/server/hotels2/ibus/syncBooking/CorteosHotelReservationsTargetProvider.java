/*
 * Supplies the reservations stored under HOTEL_RESERVATIONS in the context as targets. It returns
 * an empty list instead when the value is missing or empty, so callers never receive null from it.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;

public class CorteosHotelReservationsTargetProvider extends BaseTargetsProvider<Reservation> {

    @Override
    public Collection<Reservation> getTargets(MessageContext ctx) throws Exception {
        Collection<Reservation> reservations = ctx.getObject(IbusCorteosContextKeys.HOTEL_RESERVATIONS);
        return CollectionUtil.isNotEmpty(reservations) ? reservations : Collections.emptyList();
    }

}
