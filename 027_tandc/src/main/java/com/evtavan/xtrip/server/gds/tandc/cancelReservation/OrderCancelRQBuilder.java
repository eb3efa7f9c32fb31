/*
 * Builds the order-cancel request for a reservation and passes it on through the message context.
 * It reads the mandatory reservation, fills an order with the order id and owner taken from that
 * reservation, wraps the order in the request, and stores the request together with the
 * ORDER_CANCEL operation for the steps that follow.
 */
package com.evtavan.xtrip.server.gds.tandc.cancelReservation;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCancelRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class OrderCancelRQBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Reservation reservation = ctx.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderCancelRQ request = new OrderCancelRQ();
        OrderCancelRQ.Order order = new OrderCancelRQ.Order();
        // The order id and owner both come from the reservation and together name the order being
        // cancelled.
        order.setOrderID(TaNdcHelper.getOrderId(reservation));
        order.setOwner(TaNdcHelper.getOwner(reservation));

        request.setOrder(order);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_CANCEL);
    }

}
