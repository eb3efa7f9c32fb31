/*
 * Compares the grouped new transactions with their stored versions using
 * FinanceIbusHelper.compareTransactions, then puts the result into the context under
 * TRANSACTIONS_COMPARISON_RESULT. It expects the new-transactions and old-transactions maps built
 * by the collect processors. Only the new map is fetched with the mandatory check.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.util.Collection;
import java.util.Map;

/**
 * помещает результаты сравнения сохраненных сумм по транзакциям с текущими суммами в контекст
 */
public class FinanceSaveTransactionCompareTransactionsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context)
		throws Exception {
		Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap =
			(Map)context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
		Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap =
			(Map)context.getObject(IBusFinanceContextKeys.OLD_TRANSACTIONS_MAP);
		TransactionsComparisonResult comparisonResult = FinanceIbusHelper.compareTransactions(newTransactionsMap,
			oldTransactionsMap, null);
		// Nothing else in the context changes. Later steps read the comparison under this key.
		context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
		
	}

}
