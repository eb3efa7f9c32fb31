/*
 * Error advice for processing an already registered exchange document. Exceptions become error
 * messages in the context. After the run, any error message marks the document as failed, and the
 * messages are copied onto it.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Обработчик ошибок во время обработки
 */
public class ExpressHandleProcessExchangeDocumentAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        // An interrupted error is only logged: no message is added, so on its own it does not make
        // after mark the document as failed. Both branches return true.
        if (ExceptionUtil.isInterruptedError(e)) {
            log.warn("interrupted exception occurred", e);
            return true;
        }
        context.addMessage(SystemHelper.createMessage(MessageType.ERROR, Messages.ExpressExchangeProcessor_processingError, e, e.getMessage()));
        return true;
    }

    @Override
    public void after(MessageContext context) throws Exception {
        Collection<Message> messages = context.getMessagesReadOnly();
        // Triggered by any ERROR message, not only those added by handleException; the document's
        // message list is then replaced by all context messages, including non-error ones.
        if (MessageHelper.hasMessages(messages, MessageType.ERROR)) {
            ExpressExchangeDocument exchangeDocument = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
            exchangeDocument.setStatus(ProcessingStatus.ERROR);
            exchangeDocument.getMessages().clear();
            exchangeDocument.getMessages().addAll(messages);
        }
    }
}
