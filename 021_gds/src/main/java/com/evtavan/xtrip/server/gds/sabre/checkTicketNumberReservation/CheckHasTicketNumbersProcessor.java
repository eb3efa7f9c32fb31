/*
 * Checks the reservation in the Sabre web-service response for issued electronic ticket numbers.
 * It always stores the outcome as a boolean under the has-ticket-number key, and adds a warning
 * message to the context only when numbers are found.
 */
package com.evtavan.xtrip.server.gds.sabre.checkTicketNumberReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.TicketingInfoPNRB;

import java.util.List;
import java.util.Optional;

public class CheckHasTicketNumbersProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        // The result is true only when ticketing info exists and its e-ticket list is non-empty. A
        // null ticketing info or a null list makes the Optional empty, so orElse(true) applies and
        // the negation gives false.
        boolean result = !Optional.ofNullable(response.getReservation().getReservationChoiceGroup().getPassengerReservation().getTicketingInfo())
                .map(TicketingInfoPNRB::getETicketNumberList)
                .map(List::isEmpty)
                .orElse(true);
        if (result) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "В бронировании обнаружены оформленные билеты"));
        }
        ctx.putObject(IBusMidofficeContextKeys.HAS_TICKET_NUMBER, result);
    }
}
