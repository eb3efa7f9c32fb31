/*
 * Turns any throwable raised in the include flow into an error message on the context, passing
 * along the throwable and its message text.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.include;

import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsProductsIncludeHandleExceptionsAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable t, MessageContext ctx) throws Exception {
        // Every throwable takes this same path whatever its type. A null exception message is
        // passed as the parameter unchanged.
        ctx.addMessage(MessagesHelper.createMessage(MessageType.ERROR, Messages.FinanceShipments_processingError, t, new Object[]{t.getMessage()}));
        return true;
    }
}
