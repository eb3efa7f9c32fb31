/*
 * Checks the viewed PNR before a cancellation. Status "C" adds an already-cancelled message and
 * sets FARELOGIX_SKIP_OPERATION, which IsSkipOperation turns into a routing key. An issued PNR
 * whose tickets are not all voided adds an already-issued message and throws an end-user Xeption.
 * Any other state leaves the context unchanged.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.cancelReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.gds.farelogix.model.common.PNRIdentification;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketInfo;
import com.evtavan.xtrip.server.gds.farelogix.model.common.TicketStatus;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixCheckPnrStatusProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        PNRViewRS response = (PNRViewRS) ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        String pnrStatus = response.getPnrIdentification().getPnrStatus();
        String recordLocator = FarelogixHelper.getRecordLocator(reservation);
        if ("C".equals(pnrStatus)) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "Бронирование {0} уже отменено", new Object[]{recordLocator}));
            // Setting this flag instead of throwing lets the flow carry on past the cancel call
            // and finish normally with only an informational message.
            ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_SKIP_OPERATION, Boolean.TRUE);
        } else if (response.getPnrIdentification().isTicketIssued() && !isVoided(response.getPnrIdentification())) {
            // The message is added to the context before the throw, so it stays on the context
            // alongside the error.
            ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE, "Бронирование {0} уже выписано", new Object[]{recordLocator}));
            throw Xeption.forEndUser( "Бронирование {0} уже выписано", new Object[]{recordLocator});
        }
    }

    /**
     * Returns false as soon as one ticket parses to a status other than VOIDED. For example,
     * tickets VOIDED and issued give false, and the caller throws. An empty ticket list returns
     * true, so an issued PNR with no ticket infos goes on to cancellation.
     */
    private boolean isVoided(PNRIdentification pnrIdentification) {
        for (TicketInfo ticketInfo : pnrIdentification.getTicketInfos()) {
            if (TicketStatus.parse(ticketInfo.getTicketNumber().getStatus()) != TicketStatus.VOIDED) {
                return false;
            }
        }
        return true;
    }
}
