/*
 * Replaces RESERVATION in the context with the reservation found under SPLIT_RESERVATION.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * копирует SPLIT_RESERVATION в RESERVATION
 */
public class CopySplitReservationToReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation splitReservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.SPLIT_RESERVATION);
        // The same object is then stored under both keys, so a change made through either key
        // affects one reservation.
        ctx.putObject(IBusMidofficeContextKeys.RESERVATION, splitReservation);
    }
}
