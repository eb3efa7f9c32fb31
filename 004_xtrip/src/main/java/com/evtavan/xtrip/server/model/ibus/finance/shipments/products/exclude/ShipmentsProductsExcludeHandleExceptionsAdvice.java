/*
 * Turns any exception raised in this flow into an error message in the message context, carrying
 * both the exception and its message text.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.products.exclude;

import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsProductsExcludeHandleExceptionsAdvice extends BaseAdvice {
    @Override
    public boolean handleException(Throwable exception, MessageContext context) throws Exception {
        context.addMessage(MessagesHelper.createMessage(MessageType.ERROR, Messages.FinanceShipments_processingError,
                exception, exception.getMessage()));
        // Returns true for every exception once it has been recorded.
        return true;
    }
}
