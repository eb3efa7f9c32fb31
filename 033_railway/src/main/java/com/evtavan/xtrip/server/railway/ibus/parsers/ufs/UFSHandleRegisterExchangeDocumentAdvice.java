/*
 * Closes out a UFS exchange file import in the message pipeline. Exceptions raised during
 * processing become error messages in the context. If any error message is present afterwards, the
 * raw file is saved as a UFSExchangeDocument together with those messages. handleException records
 * whether the failure was an interruption, and after reads that flag to choose the stored status.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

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
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.common.util.ExceptionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseAdvice;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class UFSHandleRegisterExchangeDocumentAdvice extends BaseAdvice {
	
	@Override
	public boolean handleException(Throwable e, MessageContext ctx) throws Exception {
		// The flag set here is what after uses to store the document as UNPROCESSED instead of
		// ERROR.
		if (ExceptionUtil.isInterruptedError(e)) {
			log.warn("interrupted exception occurred", e);
			ctx.putObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED, Boolean.TRUE);
		}
		// Every exception, interrupted or not, adds an error message, and that message is the
		// condition after checks before saving.
		ctx.addMessage(SystemHelper.createMessage(MessageType.ERROR,Messages.UFSExchangeProcessor_importFailed, e, e.getMessage()));
		return true;
	}
	
	@Override
	public void after(MessageContext context) throws Exception {
		Collection<Message> messages = context.getMessagesReadOnly();
		Boolean interruptedExceptionOccurred = (Boolean) context
				.getObject(IBusParsersContextKeys.INTERRUPTED_EXCEPTION_OCCURRED);
		// Nothing is saved when the context holds no error messages.
		if (MessageHelper.hasMessages(messages, MessageType.ERROR)) {
			ExchangeFile file = (ExchangeFile) context.getMandatoryObject(IBusParsersContextKeys.EXCHANGE_FILE);
			String checkSum = (String) context
					.getMandatoryObject(IBusParsersContextKeys.CHECK_SUM);
			UFSExchangeDocument exchangeDocument = new UFSExchangeDocument();
			exchangeDocument.setContentType(ContentType.XML);
			// Content is decoded with SOURCE_ENCODING and re-encoded with STORE_ENCODING, and both
			// constants are utf-8.
			exchangeDocument.setContent(new String(file.getContent(), UFSHelper.SOURCE_ENCODING).getBytes(UFSHelper.STORE_ENCODING));
			exchangeDocument.setLocation(file.getLocation());
			exchangeDocument.setCreated(file.getCreated());
			exchangeDocument.setType(file.getType());
			exchangeDocument.setCheckSum(checkSum);
			// An interrupted import is kept as UNPROCESSED, while any other error gives ERROR.
			exchangeDocument.setStatus(Boolean.TRUE.equals(interruptedExceptionOccurred) ? ProcessingStatus.UNPROCESSED : ProcessingStatus.ERROR);
			exchangeDocument.getMessages().clear();
			// The stored messages are exactly those in the context, replacing any the new document
			// started with.
			exchangeDocument.getMessages().addAll(messages);
			EntityStorage.get().save(EntityContainer.create(exchangeDocument), true);
		}
	}
}
