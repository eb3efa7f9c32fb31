/*
 * Handles iway orders whose status has no supported product status: it records an ERROR message
 * carrying the order status, then throws so the run stops.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.booking.IBusIwayContextKeys;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;

public class IwayUnsupportedProductStatusProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        IwayOrder iwayOrder = ctx.getMandatoryObject(IBusIwayContextKeys.IWAY_ORDER);
        // The message is added before the throw, so it stays in the context for whatever reads the
        // messages afterwards.
        ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, "IwayExchangeProcessor_unsupportedProductStatus", iwayOrder.getOrderStatus()));
        throw new Exception(String.format("unsupported  product status %s", iwayOrder.getOrderStatus()));
    }
}
