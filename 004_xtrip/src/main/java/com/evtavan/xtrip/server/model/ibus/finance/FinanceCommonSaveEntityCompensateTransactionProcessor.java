/*
 * Turns the transaction in context into its compensating counterpart: a clone with every split
 * amount negated and the calculation date reset to now. The clone replaces the original under the
 * same context key, and the result is then logged at debug level.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FinanceCommonSaveEntityCompensateTransactionProcessor extends BaseProcessor {

	/**
	 * Logs under FinanceIbusHelper's logger category rather than this class's own.
	 */
	private static final Logger financeIbusHelperLog = LoggerFactory.getLogger(FinanceIbusHelper.class);

	@Override
	public void process(MessageContext context) throws Exception {
		EntityContainer<Transaction> transactionContainer = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_CONTAINER);
		// All later edits go to the container returned by XCloneHelper.clone, and that container
		// is the one put back below.
		transactionContainer = XCloneHelper.clone(transactionContainer, true);
		Transaction transaction = transactionContainer.getEntity();
		transaction.setCalculationDate(new Date());
		// Negation flips each split's sign: a split of 150 becomes -150 and one of -40 becomes 40,
		// so each split and its counterpart sum to zero.
		for(TransactionSplit transactionSplit: transaction.getSplits()) {
			transactionSplit.setAmount(-transactionSplit.getAmount());
		}
		// Replaces the context entry, so later steps see the compensating transaction instead of
		// the one read above.
		context.putObject(IBusFinanceContextKeys.TRANSACTION_CONTAINER, transactionContainer);

		StringBuilder debug = new StringBuilder();
		debug.append("===================================================");
		debug.append("\n");
		debug.append("historical delete " + transactionContainer.getUid() + " / " + transactionContainer.getEntity().getUid());
		debug.append("updated transactions (compensate):");
		debug.append("\n\n");
		debug.append(FinanceIbusHelper.toString(transactionContainer, "\t"));
		debug.append("\n");
		financeIbusHelperLog.debug("\n" + debug.toString());
	}

}
