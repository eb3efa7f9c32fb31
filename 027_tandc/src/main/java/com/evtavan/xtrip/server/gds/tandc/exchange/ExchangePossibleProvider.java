/*
 * Yields the routing key "true" or "false" from the response and the reservation. It is "true"
 * only when the first order's status code is "I" and the reservation carries a GDS operations
 * property for EXCHANGE.
 */
package com.evtavan.xtrip.server.gds.tandc.exchange;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GdsOperation;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ExchangePossibleProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) {
        OrderViewRS response = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        return String.valueOf(isRefundPossible(reservation, response));
    }

    private boolean isRefundPossible(Reservation reservation, OrderViewRS response) {
        // Only the first order is examined. Calling equals on the status code means a null code
        // raises NullPointerException rather than routing to "false".
        if(!response.getOrderList().get(0).getStatus().getStatusCode().equals("I")){
            return false;
        }else {
            return reservation.getGdsOperationsProperties()
                    .stream()
                    .anyMatch(prop -> prop.getOperation() == GdsOperation.EXCHANGE);
        }
    }
}
