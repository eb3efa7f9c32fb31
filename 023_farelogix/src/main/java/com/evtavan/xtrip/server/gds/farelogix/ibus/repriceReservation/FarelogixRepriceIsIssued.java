/*
 * Chooses the next route for a reprice request by whether the Farelogix PNR view already shows an
 * issued ticket, returning the routing key "true" or "false". When the ticket is issued, it also
 * adds an informational message to the context, with the reservation's record locator filling the
 * message's {0} placeholder.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.PNRViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixRepriceIsIssued extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        PNRViewRS response = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_RESPONSE);
        boolean ticketIssued = response.getPnrIdentification().isTicketIssued();
        if (ticketIssued) {
            // The reservation is read only on the issued branch, so a reprice of an unissued
            // booking never touches this context key.
            Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
            ctx.addMessage(SystemHelper.createMessage(MessageType.MESSAGE,
                    "Бронирование {0} уже выписано",
                    FarelogixHelper.getRecordLocator(reservation)));
        }
        // Boolean.toString yields exactly "true" or "false", so the routing table must use those
        // two keys.
        return Boolean.toString(ticketIssued);
    }
}
