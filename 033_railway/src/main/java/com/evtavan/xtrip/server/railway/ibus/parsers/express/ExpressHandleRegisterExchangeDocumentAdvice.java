/*
 * Error advice for registering an incoming exchange file: any exception, interrupted ones
 * included, becomes an error message. After the run, an error message causes a new exchange
 * document to be built from the file and saved, so the failed file is still recorded. Unlike the
 * processing advice, an interruption is both flagged and reported, and the flag later decides the
 * saved status.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.express;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.MessageHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.ContentType;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.parsers.model.ExchangeFile;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.railway.l10n.Messages;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

/**
 * Обработчик ошибок во время регистрации
 */
public class ExpressHandleRegisterExchangeDocumentAdvice extends BaseAdvice {

    @Override
    public boolean handleException(Throwable e, MessageContext context) throws Exception {
        if (ExceptionUtil.isInterruptedError(e)) {
            log.warn("interrupted exception occurred", e);
            // The flag set here is read in after, so the document is saved as UNPROCESSED rather
            // than ERROR.
            context.putObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED, Boolean.TRUE);
        }
        context.addMessage(SystemHelper.createMessage(MessageType.ERROR, Messages.ExpressExchangeProcessor_registrationError, e, e.getMessage()));
        return true;
    }

    @Override
    public void after(MessageContext context) throws Exception {
        Collection<Message> messages = context.getMessagesReadOnly();
        Boolean interruptedExceptionOccurred = context.getObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED);
        if (MessageHelper.hasMessages(messages, MessageType.ERROR)) {
            // Both the file and the checksum must already be in the context whenever an error
            // occurred.
            ExchangeFile file = context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
            String checkSum = context.getMandatoryObject(IBusParsersContextKeys.CHECK_SUM);

            ExpressExchangeDocument exchangeDocument = new ExpressExchangeDocument();
            exchangeDocument.setContentType(ContentType.TEXT);
            // The file bytes are read as Windows-1251 and stored re-encoded as UTF-8, the encoding
            // ExpressExtractExchangeDocumentEntryProcessor decodes with.
            exchangeDocument.setContent(new String(file.getContent(), "cp1251").getBytes("utf-8"));
            exchangeDocument.setLocation(file.getLocation());
            exchangeDocument.setCreated(file.getCreated());
            exchangeDocument.setType(file.getType());
            exchangeDocument.setCheckSum(checkSum);
            // Boolean.TRUE.equals treats a missing flag as false, so only an interrupted
            // registration is saved as UNPROCESSED.
            exchangeDocument.setStatus(Boolean.TRUE.equals(interruptedExceptionOccurred) ? ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
            exchangeDocument.getMessages().clear();
            exchangeDocument.getMessages().addAll(messages);

            EntityStorage.get().save(EntityContainer.create(exchangeDocument), true);
        }
    }
}
