/*
 * Wraps the processing of an iway JSON exchange document. before clears the document's messages,
 * handleException turns errors into context messages, and after sets the document status from
 * those messages and copies them in. Because the clear runs first, the document ends up holding
 * only the messages from the current run.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.IwayJsonExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class IwayHandleProcessExchangeDocumentAdvice extends BaseAdvice {
    @Override
    public void before(MessageContext ctx) throws Exception {
        IwayJsonExchangeDocument exchangeDocument = (IwayJsonExchangeDocument) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        exchangeDocument.getMessages().clear();
    }

    @Override
    public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
        // Interrupted errors are only logged as warnings and add no error message, so on their own
        // they do not set ERROR status.
        if (ExceptionUtil.isInterruptedError(e)) {
            log.warn("interrupted exception occurred", e);
            return true;
        }
        ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR, "IwayExchangeProcessor_processingError", e, e.getMessage()));
        return true;
    }

    @Override
    public void after(MessageContext ctx) throws Exception {
        IwayJsonExchangeDocument exchangeDocument = (IwayJsonExchangeDocument) ctx.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT);
        Collection<Message> messages = ctx.getMessagesReadOnly();
        // Severity precedence: any ERROR message gives ERROR status, even alongside warnings.
        // Otherwise any WARNING gives WARNING, and anything else gives OK, including when only
        // other message types are present.
        if (MessageHelper.hasMessages(messages, MessageType.ERROR)) {
            exchangeDocument.setStatus(ProcessingStatus.ERROR);
        } else if (MessageHelper.hasMessages(messages, MessageType.WARNING)) {
            exchangeDocument.setStatus(ProcessingStatus.WARNING);
        } else {
            exchangeDocument.setStatus(ProcessingStatus.OK);
        }
        exchangeDocument.getMessages().addAll(messages);
    }
}
