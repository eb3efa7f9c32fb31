/*
 * Appends every airline message from the context to the task log. It then saves the reservation's
 * booking file create date as the start date for the next index search.
 */
package com.evtavan.xtrip.server.gds.sabre.queue.task;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.AirlineMessage;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.ibus.queue.IBusGdsQueueContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class SabreQueueTaskLogger extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        // Every message is logged before the reservation is read, so a missing reservation fails
        // only after logging.
        List<AirlineMessage> airlineMessages = (List<AirlineMessage>) ctx.getMandatoryObject(IBusGdsQueueContextKeys.AIRLINE_MESSAGES);
        for(AirlineMessage airlineMessage:airlineMessages) {
            SabreQueueTaskHelper.log(airlineMessage);
        }
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        // A null create date keeps the previous start date rather than failing in the formatter.
        if (reservation.getBookingFile().getCreateDate() != null) {
            SabreQueueTaskHelper.setStartDate(reservation.getBookingFile().getCreateDate());
        }
    }
}
