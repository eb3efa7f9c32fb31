/*
 * Turns any exception raised in the shipment deletion flow into an error message on the context,
 * carrying the throwable and its message text, and always reports it back to the advice framework
 * with true.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.delete;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsDeleteHandleExceptionsAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable t, MessageContext ctx) throws Exception {
        ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, Messages.FinanceShipments_processingError, t, t.getMessage()));
        return true;
    }
}
