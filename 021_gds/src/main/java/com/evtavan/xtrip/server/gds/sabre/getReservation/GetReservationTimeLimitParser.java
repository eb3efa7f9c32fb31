/*
 * Sets the reservation's price-quote time limit to the converted last ticketing date. It needs a
 * reservation already stored under RESERVATION, such as the one GetReservationReservationParser
 * puts there.
 */
package com.evtavan.xtrip.server.gds.sabre.getReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class GetReservationTimeLimitParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        reservation.setPqTimeLimit(GetReservationHelper.getConvertedLastTicketingDate(ctx));
    }
}
