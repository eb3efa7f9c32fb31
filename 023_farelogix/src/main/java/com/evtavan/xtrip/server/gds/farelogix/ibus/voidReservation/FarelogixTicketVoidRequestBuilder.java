/*
 * Processor step that reads a Farelogix GDS account, a reservation and a single ticket number from
 * the message context, builds a TicketVoidRQ from them and stores it under the same
 * FARELOGIX_REQUEST key the ticket image builder uses.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.voidReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.farelogix.ibus.FarelogixHelper;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketVoidRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FarelogixTicketVoidRequestBuilder extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        // Erasure prevents checking the container's entity type at runtime, hence the suppressed
        // unchecked warning.
        @SuppressWarnings("unchecked")
        EntityContainer<FarelogixGdsAccount> accountCtr = (EntityContainer<FarelogixGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        String gdsTicketNumber = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_GDS_TICKET_NUMBER);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(reservation, gdsTicketNumber, accountCtr.getEntity()));
    }

    private TicketVoidRQ buildRequest(Reservation reservation, String gdsTicketNumber, FarelogixGdsAccount gdsAccount) {
        TicketVoidRQ result = new TicketVoidRQ();
        result.setAgency(gdsAccount.getAgencyCode());
        result.setCurrentPseudoCityCode(gdsAccount.getPcc());
        result.setTicketNumber(gdsTicketNumber);
        // Unlike the ticket image request, a void request also carries the record locator that
        // FarelogixHelper derives from the reservation, and it takes one ticket number rather than
        // a list.
        result.setRecordLocator(FarelogixHelper.getRecordLocator(reservation));
        return result;
    }

}
