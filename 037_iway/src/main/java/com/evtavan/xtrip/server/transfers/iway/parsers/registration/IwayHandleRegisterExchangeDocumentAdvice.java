/*
 * Wraps registration of Iway exchange documents. A thrown error is recorded as an error message on
 * the context. After the step, any error message makes it save a fallback exchange document built
 * from the exchange file, which carries the context's messages. If an interruption was seen, that
 * document is marked unprocessed instead of failed, so it stays open for another processing
 * attempt.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.registration;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.IwayJsonExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class IwayHandleRegisterExchangeDocumentAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        // The interruption flag is read later in after() to choose UNPROCESSED over ERROR; the
        // error message below is added in both cases.
        if (ExceptionUtil.isInterruptedError(e)) {
            log.warn("interrupted exception occurred", e);
            context.putObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED, Boolean.TRUE);
        }
        context.addMessage(SystemHelper.createMessage(MessageType.ERROR, "IwayExchangeProcessor_registrationError", e, new Object[]{e.getMessage()}));
        return true;
    }

    @Override
    public void after(MessageContext context) throws Exception {
        Collection<Message> messages = context.getMessagesReadOnly();
        Boolean interruptedExceptionOccurred = context.getObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED);
        // This fires on any ERROR message in the context, whether it was added by handleException
        // or by an earlier step.
        if (MessageHelper.hasMessages(messages, MessageType.ERROR)) {
            ExchangeFile file = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
            // Not mandatory: this stays null if the failure happened before the creation processor
            // stored the checksum.
            String checkSum = context.getObject(IBusParsersContextKeys.CHECK_SUM);
            IwayJsonExchangeDocument exchangeDocument = new IwayJsonExchangeDocument();
            exchangeDocument.setContentType(ContentType.JSON);
            exchangeDocument.setContent(file.getContent());
            exchangeDocument.setLocation(file.getLocation());
            exchangeDocument.setCreated(file.getCreated());
            exchangeDocument.setCheckSum(checkSum);
            exchangeDocument.setStatus(Boolean.TRUE.equals(interruptedExceptionOccurred) ? ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
            // The list is cleared before the context messages are added, so the saved document
            // holds exactly those messages and no others.
            exchangeDocument.getMessages().clear();
            exchangeDocument.getMessages().addAll(messages);
            EntityStorage.get().save(EntityContainer.create(exchangeDocument), true);
        }
    }
}
