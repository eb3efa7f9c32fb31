/*
 * Stamps the transaction container from the context with the current time as its calculation date,
 * then adds it to the new-transactions map under its uid. Containers with the same uid build up in
 * one list. The map must already be in the context under NEW_TRANSACTIONS_MAP before this runs.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public class FinanceSaveTransactionCollectNewTransactionTransactionsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context)
		throws Exception {
		Map<String, Collection<EntityContainer<Transaction>>> transactionsMap =
			(Map)context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
		EntityContainer<Transaction> transaction =
			(EntityContainer)context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_CONTAINER);
		transaction.getEntity().setCalculationDate(new Date());
		Collection<EntityContainer<Transaction>> transactions = transactionsMap.get(transaction.getUid());
		// This is the first container for this uid, so the list is created and put into the shared
		// map, where later processors read it.
		if (transactions == null) {
			transactions = new ArrayList<>();
			transactionsMap.put(transaction.getUid(), transactions);
		}
		transactions.add(transaction);
		
	}

}
