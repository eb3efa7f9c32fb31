/*
 * Advice wrapped around UFS exchange document processing. handleException turns a failure into
 * context messages instead of letting it propagate: interruption errors are only logged, and any
 * other error becomes an ERROR message carrying the exception text. after then copies any ERROR
 * outcome onto the exchange document, marking it ERROR and replacing its stored messages with
 * those of the context.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class UfsHandleProcessExchangeDocumentAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        // Both branches return true, so every exception counts as handled. An interruption leaves
        // no message, so after does not mark the document as failed for it.
        if (ExceptionUtil.isInterruptedError(e)) {
            log.warn("interrupted exception occurred", e);
            return true;
        } else {
            context.addMessage(SystemHelper.createMessage(MessageType.ERROR,
                    Messages.UFSExchangeProcessor_importFailed,
                    e,
                    new Object[]{e.getMessage()}));
            return true;
        }
    }

    @Override
    public void after(MessageContext context) throws Exception {
        Collection<Message> messages = context.getMessagesReadOnly();
        // The document's earlier messages are cleared and replaced with every context message,
        // warnings included, not only the errors.
        if (MessageHelper.hasMessages(messages, MessageType.ERROR)) {
            UFSExchangeDocument exchangeDocument = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
            exchangeDocument.setStatus(ProcessingStatus.ERROR);
            exchangeDocument.getMessages().clear();
            exchangeDocument.getMessages().addAll(messages);
        }
    }

}
