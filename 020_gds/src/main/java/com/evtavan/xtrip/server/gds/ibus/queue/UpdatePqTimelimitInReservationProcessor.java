/*
 * Copies the new timelimit from the current TicketTimelimitChangeEvent into the reservation's pq
 * timelimit and overwrites it unconditionally. Unlike UpdateTimelimitInReservationProcessor, it
 * makes no status or ordering checks.
 */
package com.evtavan.xtrip.server.gds.ibus.queue;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.TicketTimelimitChangeEvent;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class UpdatePqTimelimitInReservationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        TicketTimelimitChangeEvent event = ctx.getMandatoryObject(IBusGdsQueueContextKeys.QUEUE_WATCH_EVENT);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        reservation.setPqTimeLimit(event.getNewTimelimit());
    }
}
