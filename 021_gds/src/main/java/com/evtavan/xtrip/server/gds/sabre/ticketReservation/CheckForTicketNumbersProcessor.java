/*
 * Stops ticketing when the reservation already has tickets. It reads the ticketing info from the
 * Sabre response in the context and throws an end-user error if any e-ticket entry has a non-blank
 * number. Missing ticketing info or a missing e-ticket list lets the flow continue.
 */
package com.evtavan.xtrip.server.gds.sabre.ticketReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.TicketingInfoPNRB;

import org.apache.commons.lang.StringUtils;

/**
 * Проверяет наличие данных по билетному номеру
 */
public class CheckForTicketNumbersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        TicketingInfoPNRB ticketingInfo = response.getReservation().getReservationChoiceGroup().getPassengerReservation().getTicketingInfo();
        if (ticketingInfo != null && ticketingInfo.getETicketNumberList() != null) {
            // Blank or null entries are ignored, so only an actual number stops the operation.
            if (ticketingInfo.getETicketNumberList().stream().anyMatch(et -> !StringUtils.isBlank(et.getString()))) {
                throw Xeption.forEndUser("В бронировании обнаружены оформленные билеты, операция выписки прервана");
            }
        }
    }
}
