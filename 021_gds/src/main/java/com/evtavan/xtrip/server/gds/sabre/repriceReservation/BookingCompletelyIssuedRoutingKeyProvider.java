/*
 * Turns the Sabre reservation response into a "true" or "false" routing key. It gathers distinct
 * values cut from passengers' e-ticket entries into two sets: one for entries starting with "TE"
 * and one for entries starting with "TV" or "TR". It answers "true" only when the count of
 * distinct TE values equals the reservation's product count and no TV or TR entry exists.
 */
package com.evtavan.xtrip.server.gds.sabre.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.ETicketNumberType;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.PassengerPNRB;

import java.util.HashSet;
import java.util.Set;

public class BookingCompletelyIssuedRoutingKeyProvider  extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);

        // Sets keep distinct values, so a repeated entry counts once. With 2 products, two
        // different TE values and no TV/TR entry give "true", while one extra TV entry gives
        // "false".
        Set<String> te = new HashSet<>();
        Set<String> tvtr = new HashSet<>();
        GetReservationRSType response = ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        for (PassengerPNRB passenger : response.getReservation().getReservationChoiceGroup().getPassengerReservation().getPassengers().getPassengerList()) {
            if (passenger.getTicketingInfo() != null && passenger.getTicketingInfo().getETicketNumberList() != null) {
                for (ETicketNumberType eTicket : passenger.getTicketingInfo().getETicketNumberList()) {
                    if (!TextUtil.isBlank(eTicket.getString())) {
                        if (eTicket.getString().startsWith("TE")) {
                            // Keeps the characters at indexes 3 through 15. An entry shorter than
                            // 16 characters throws StringIndexOutOfBoundsException out of
                            // getRoutingKey.
                            te.add(eTicket.getString().substring(3, 16));
                        } else if(eTicket.getString().startsWith("TV") || eTicket.getString().startsWith("TR")) {
                            tvtr.add(eTicket.getString().substring(3, 16));
                        }
                    }
                }
            }
        }

        // оплатили сколько услуг, столько и выписали ТЕ: полность выписан
        return (GDSHelper.getProducts(reservation).size() == te.size() && tvtr.isEmpty()) ? true + "" : false + "";
    }

}
