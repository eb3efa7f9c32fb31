/*
 * Picks a routing key, the string "true" or "false", saying whether immediate ticketing can go
 * ahead. The choice rests on the reservation's owner and on the status of the first order in the
 * web-service response.
 */
package com.evtavan.xtrip.server.gds.tandc.ticketReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ImmediateTicketingAvailableProvider extends BaseRoutingKeyProvider {

    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        Reservation reservation = (Reservation) ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderViewRS response = (OrderViewRS) ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        String owner = TaNdcHelper.getOwner(reservation);
        // Owner "KW" routes to false before the response is looked at, in line with the processor
        // that turns immediate ticketing off for that owner.
        if ("KW".equals(owner)) {
            return Boolean.FALSE.toString();
        }

        // Only the first order is checked. An empty order list or a missing status throws here
        // instead of returning a key.
        if (response.getOrderList().get(0).getStatus().getStatusCode().equals("PAV")) {
            return Boolean.FALSE.toString();
        }

        return Boolean.TRUE.toString();
    }
}
