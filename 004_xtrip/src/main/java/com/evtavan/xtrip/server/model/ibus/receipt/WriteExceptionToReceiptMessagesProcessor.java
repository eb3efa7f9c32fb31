/*
 * Marks the receipt in the context as failed after an exception. It reads the exception from the
 * advice-on-exception callback and wraps it in an ERROR message with the text "error". It then
 * sets the receipt status to ERROR and appends that message to the receipt's message list. The
 * receipt is changed in place, and both the receipt container and the callback must be in the
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.receipt;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.fiscal.Receipt;
import com.evtavan.xtrip.common.model.fiscal.ReceiptStatus;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.ibus.components.AdviceOnExceptionCallback;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class WriteExceptionToReceiptMessagesProcessor extends BaseProcessor {
	@SuppressWarnings("unchecked")
	@Override
	public void process(MessageContext ctx) throws Exception {
		EntityContainer<Receipt> receiptCtr = (EntityContainer<Receipt>) ctx.getMandatoryObject(IBusFinanceContextKeys.RECEIPT);
		AdviceOnExceptionCallback callback = (AdviceOnExceptionCallback) ctx.getMandatoryObject(IBusStandardContextKeys.ADVICE_ON_EXCEPTION_CALLBACK);

		Receipt receipt = receiptCtr.getEntity();
		Throwable exception = callback.getException();
		Message errorMessage = SystemHelper.createMessage(MessageType.ERROR, "error", exception);
		// ERROR is one of the statuses SelectUnfinishedReceiptReferencesProcessor excludes, so a
		// receipt stored with this status is no longer selected as unfinished.
		receipt.setStatus(ReceiptStatus.ERROR);
		receipt.getMessages().add(errorMessage);
	}

}
