/*
 * Builds a reshop request for the reservation's order and stores it in the message context. It
 * also stores the operation, ORDER_RESHOP. The order id comes from the reservation via
 * TaNdcHelper, and an empty Reprice element is attached with no parameters set.
 */
package com.evtavan.xtrip.server.gds.tandc.repriceReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class OrderRepriceRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        OrderReshopRQ request = new OrderReshopRQ();
        request.setQueryOrderID(TaNdcHelper.getOrderId(reservation));
        
        OrderReshopRQ.Reprice reprice = new OrderReshopRQ.Reprice();
        request.setReprice(reprice);
        
        // Nothing is sent here; the request and the operation are only stored under the two
        // context keys.
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_RESHOP);
    }
}
