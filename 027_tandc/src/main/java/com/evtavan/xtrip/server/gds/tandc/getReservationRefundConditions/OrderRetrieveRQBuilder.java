/*
 * Builds a TA NDC order retrieve request for the reservation in the context and stores it,
 * together with the ORDER_RETRIEVE operation, under the TA NDC request payload and operation keys.
 */
package com.evtavan.xtrip.server.gds.tandc.getReservationRefundConditions;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.TaNdcHelper;
import com.evtavan.xtrip.server.gds.tandc.TaNdcOperation;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderIDType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderRetrieveRQ;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class OrderRetrieveRQBuilder extends BaseProcessor{
    @Override
    public void process(MessageContext context) throws Exception {
        Reservation reservation = context.getMandatoryObject(IBusMidofficeContextKeys.RESERVATION);
        OrderRetrieveRQ request = new OrderRetrieveRQ();
        // The order id is sent with its owner, both taken from the reservation through
        // TaNdcHelper, while the reshop request in this package sends only the bare order id
        // string.
        OrderIDType orderIDType = new OrderIDType();
        orderIDType.setOwner(TaNdcHelper.getOwner(reservation));
        orderIDType.setString(TaNdcHelper.getOrderId(reservation));
        request.setQueryOrderID(orderIDType);
        context.putObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD, request);
        context.putObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION, TaNdcOperation.ORDER_RETRIEVE);
    }
}
