/*
 * Classifies an order blank. It returns "BOOKING" when the blank has no ticket number yet. It
 * returns "REFUND" when there is a ticket number and the refund info carries a refund transaction
 * id, and "SELL" otherwise.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.railway;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.railway.CorteosOrderBlank;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class CorteosRailwayProductStatusKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext ctx) throws Exception {
        CorteosOrderBlank orderBlank = (CorteosOrderBlank) ctx.getMandatoryObject(IbusCorteosContextKeys.RAILWAY_ORDER_BLANK);
        if (TextUtil.isBlank(orderBlank.getTicketNumber())) {
            return "BOOKING";
        } else {
            // Refund info without a refund transaction id still yields "SELL".
            return orderBlank.getRefundInfo() != null && orderBlank.getRefundInfo().getIdRefundTransaction() != null
                    ? "REFUND" : "SELL";
        }
    }
}
