/*
 * Turns any throwable raised in the render chain into a localized processing-error message in the
 * context. It attaches the throwable and its message text, and returns true whatever the exception
 * type.
 */
package com.evtavan.xtrip.server.model.ibus.finance.documents.render;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceDocumentsRenderHandleExceptionsAdvice extends BaseAdvice {

    public boolean handleException(Throwable e, MessageContext context) throws Exception {

        context.addMessage(
                SystemHelper.createMessage(MessageType.ERROR,
                        Messages.FinanceDocuments_processingError,
                        e, e.getMessage()));
        return true;
    }

}
