/*
 * Turns any throwable raised while shipments are processed into an ERROR message on the context.
 * The message uses the FinanceShipments_processingError text and takes the exception and its
 * message as arguments.
 */
package com.evtavan.xtrip.server.model.ibus.finance.shipments.update;

import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class ShipmentsUpdateHandleExceptionsAdvice extends BaseAdvice {
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        ctx.addMessage(MessagesHelper.createMessage(
                MessageType.ERROR, Messages.FinanceShipments_processingError, e, e.getMessage()
        ));
        // The method returns true for every throwable, once the message has been added.
        return true;
    }

}
