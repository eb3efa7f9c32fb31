/*
 * Builds a TA NDC order reshop request whose servicing part asks to delete the reservation's
 * products, and stores it with the ORDER_RESHOP operation under the TA NDC request payload and
 * operation keys.
 */
package com.evtavan.xtrip.server.gds.tandc.getReservationRefundConditions;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class RefundConditionsRequestBuilder extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        Reservation reservation = context.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);

        OrderReshopRQ request = new OrderReshopRQ();
        // Here the order id is a bare string with no owner, unlike the retrieve request.
        request.setQueryOrderID(TaNdcHelper.getOrderId(reservation));

        // The servicing holder is created first because the following line reads it back through
        // getOrderServicing() to attach the delete part.
        request.setOrderServicing(new OrderReshopRQ.OrderServicing());
        request.getOrderServicing().setDelete(TaNdcHelper
                .buildOrderServicingDelete(reservation.getProducts()));

        context.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        context.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_RESHOP);
    }
}
