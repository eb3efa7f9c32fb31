/*
 * Turns any exception thrown during rendering into an error message on the context, carrying the
 * throwable and its message text. It returns true for every throwable, whatever its type.
 */
package com.evtavan.xtrip.server.model.ibus.payment.documents;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class PaymentDocumentsRenderHandleExceptionsAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        context.addMessage(SystemHelper.createMessage(
                MessageType.ERROR,
                Messages.PaymentDocuments_processingError,
                e,
                e.getMessage()));
        return true;
    }
}
