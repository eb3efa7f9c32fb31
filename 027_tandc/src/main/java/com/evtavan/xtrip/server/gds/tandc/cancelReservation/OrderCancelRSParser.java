/*
 * Checks the order-cancel response held in the context and stops the flow when that response
 * references no order.
 */
package com.evtavan.xtrip.server.gds.tandc.cancelReservation;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.gds.tandc.IBusGdsTaNdcContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCancelRS;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

/**
 * Проверка на наличие OrderReference.
 */
public class OrderCancelRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        OrderCancelRS orderCancelRS = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_RESPONSE_PAYLOAD);
        // Only the first entry of the response list is examined, so any later entries are not
        // checked.
        if (orderCancelRS.getResponseList().get(0).getOrderReference() == null) {
            throw Xeption.forDeveloper("Unexpected result: order reference is empty");
        }
    }

}
