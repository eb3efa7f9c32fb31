/*
 * Processor step that reads a reservation, a list of ticket numbers and a Farelogix GDS account
 * from the message context, builds a TicketImageRQ carrying the account's agency code and pseudo
 * city code plus every ticket number, and stores it under the FARELOGIX_REQUEST key.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus.voidReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.farelogix.model.FarelogixGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.farelogix.ibus.IBusGdsFarelogixContextKeys;
import com.evtavan.xtrip.server.gds.farelogix.model.TicketImageRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.List;

public class FarelogixTicketImageRequestBuilder extends BaseProcessor {
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        List<String> gdsTicketNumbers = ctx.getMandatoryObject(IBusGdsFarelogixContextKeys.FARELOGIX_GDS_TICKET_NUMBERS);
        // Erasure means the cast to the parameterized container cannot be checked at runtime,
        // hence the suppressed warning; a container holding another entity type would only fail
        // where getEntity's result is passed to buildRequest.
        @SuppressWarnings("unchecked")
        EntityContainer<FarelogixGdsAccount> accountCtr = (EntityContainer<FarelogixGdsAccount>) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        ctx.putObject(IBusGdsFarelogixContextKeys.FARELOGIX_REQUEST, buildRequest(reservation, gdsTicketNumbers, accountCtr.getEntity()));
    }

    private TicketImageRQ buildRequest(Reservation reservation, List<String> gdsTicketNumbers, FarelogixGdsAccount gdsAccount) {
        TicketImageRQ result = new TicketImageRQ();
        result.setAgency(gdsAccount.getAgencyCode());
        result.setCurrentPseudoCityCode(gdsAccount.getPcc());
        // Ticket numbers are appended to the request's own list in input order; an empty input
        // list yields a request with no ticket numbers.
        result.getTicketNumbers().addAll(gdsTicketNumbers);
        return result;
    }
}
