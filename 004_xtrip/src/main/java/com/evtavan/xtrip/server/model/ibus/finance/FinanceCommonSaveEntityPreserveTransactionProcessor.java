/*
 * Sets the historical flag on the transaction held in context, then logs the updated container at
 * debug level under FinanceIbusHelper's logger category.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FinanceCommonSaveEntityPreserveTransactionProcessor extends BaseProcessor {

	private static final Logger financeIbusHelperLog = LoggerFactory.getLogger(FinanceIbusHelper.class);

	@Override
	public void process(MessageContext context) throws Exception {
		EntityContainer<Transaction> transactionContainer = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_CONTAINER);
		Transaction transaction = transactionContainer.getEntity();
		// The flag is set on the entity inside the container read from context, so, unlike the
		// compensating processor, nothing is put back. Later steps that read the same container
		// see the change.
		transaction.setHistorical(true);

		StringBuilder debug = new StringBuilder();
		debug.append("===================================================");
		debug.append("\n");
		// The summary names both the container uid and the entity uid, so the log entry can be
		// matched to either.
		debug.append("historical delete " + transactionContainer.getUid() + " / " + transactionContainer.getEntity().getUid());
		debug.append("updated transactions (preserve):");
		debug.append("\n\n");
		debug.append(FinanceIbusHelper.toString(transactionContainer, "\t"));
		debug.append("\n");
		financeIbusHelperLog.debug("\n" + debug.toString());
	}

}
