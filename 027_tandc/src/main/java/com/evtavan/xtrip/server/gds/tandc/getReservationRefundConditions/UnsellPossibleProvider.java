/*
 * Chooses the route of the unsell flow by returning "true" or "false" as the routing key, based on
 * the status of the first order in the order view response.
 */
package com.evtavan.xtrip.server.gds.tandc.getReservationRefundConditions;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderViewRS;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Map;

public class UnsellPossibleProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        OrderViewRS response = context.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        Reservation reservation = context.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        Map<String, ProductStatus> request = context.getMandatoryObject(IBusMidofficeContextKeys.UNSELL_REQUEST);

        return String.valueOf(isRefundPossible(reservation, request, response));
    }

    private boolean isRefundPossible(Reservation reservation,
                                     Map<String, ProductStatus> request,
                                     OrderViewRS response){
        // The result is true only when the first order's status code equals "I" exactly; any other
        // code yields "false", and an empty order list fails at get(0).
        return response.getOrderList().get(0)
                .getStatus()
                .getStatusCode()
                .equals("I");

    }


}
