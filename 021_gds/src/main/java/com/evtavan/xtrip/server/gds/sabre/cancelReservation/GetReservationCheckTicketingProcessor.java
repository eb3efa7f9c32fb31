/*
 * Refuses to cancel a reservation that still has active electronic tickets in Sabre. Ticket
 * numbers from the GetReservation response's ticketing info are split into TE entries and TV/TR
 * entries. When the reservation has ticket numbers of its own, only those are counted. A TE number
 * that also appears as TV or TR is dropped, and any TE number left raises
 * CannotCancelIssuedException.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.exceptions.CannotCancelIssuedException;
import com.evtavan.xtrip.common.gds.sabre.helpers.SabreHelper;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.ETicketNumberType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.TicketingInfoPNRB;

import java.util.HashSet;
import java.util.Set;

public class GetReservationCheckTicketingProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        Set<String> ticketNumbers = SabreHelper.getTicketNumbersInTicketingLinesFormat(reservation);

        Set<String> te = new HashSet<>();
        Set<String> tvtr = new HashSet<>();
        GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        TicketingInfoPNRB ticketingInfo = response.getReservation().getReservationChoiceGroup().getPassengerReservation().getTicketingInfo();
        if (ticketingInfo != null && ticketingInfo.getETicketNumberList() != null) {
            for (ETicketNumberType eTicketNumber : ticketingInfo.getETicketNumberList()) {
                // Characters at indices 3 to 15 (13 characters) are kept as the ticket number; an
                // entry shorter than 16 characters makes substring throw.
                String ticketNumber = eTicketNumber.getString().substring(3,16);
                // An empty set from the reservation means no filter, so every e-ticket entry is
                // counted.
                if (ticketNumbers.isEmpty() || ticketNumbers.contains(ticketNumber)) {
                    if (eTicketNumber.getString().startsWith("TE")) {
                        te.add(ticketNumber);
                    } else if (eTicketNumber.getString().startsWith("TV") || eTicketNumber.getString().startsWith("TR")) {
                        tvtr.add(ticketNumber);
                    }
                }
            }
        }
        // This leaves only TE numbers with no TV or TR entry; for example, te {A, B} and tvtr {B}
        // leave {A}.
        te.removeAll(tvtr);

        if (!te.isEmpty()) {
            // The Russian message says the order was already issued with active tickets; {0} takes
            // the record locator and {1} takes the comma-joined ticket numbers.
            throw new CannotCancelIssuedException("На момент отмены бронирования {0} заказ был уже выписан в системе бронирования и присутствуют активные билеты {1}",
                    response.getReservation().getBookingDetails().getRecordLocator(), TextUtil.join(",", te));
        }
    }
}
