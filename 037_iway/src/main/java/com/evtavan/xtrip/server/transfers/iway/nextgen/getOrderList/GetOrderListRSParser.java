/*
 * Checks the order-list response already in the context and stops the flow with an end-user error
 * when it holds no orders. A response with any orders passes through and the context is left
 * unchanged.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.getOrderList;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.GetOrderListRS;

public class GetOrderListRSParser extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        GetOrderListRS response = ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_NG_RESPONSE);
        if(response.getResult().getOrders().isEmpty()) {
            // The message is meant for the end user and says the supplier could not find the
            // order.
            throw Xeption.forEndUser("Ошибка на стороне поставщика: заказ не найден.");
        }
    }

}
