/*
 * Turns any exception raised in the delete flow into an ERROR message with the processingError
 * key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.delete;

import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsDeleteHandleExceptionsAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        // The exception text becomes the message parameter and the throwable itself is attached,
        // so a null exception message is passed on as a null parameter.
        context.addMessage(MessagesHelper.MessageBuilder.of(MessageType.ERROR)
                .key(Messages.FinanceDocuments_processingError)
                .parameters(new Object[]{e.getMessage()}).error(e).build());
        // Returning true reports the exception to the advice caller as handled.
        return true;
    }

}
