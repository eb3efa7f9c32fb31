/*
 * Loads the stored version of the current transaction by its uid. When one exists, a new container
 * wrapping that stored entity is added to the old-transactions map under the same uid. A
 * transaction with no stored version adds nothing, so its uid stays absent from the old map.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FinanceSaveTransactionCollectOldTransactionTransactionsProcessor extends BaseProcessor {

	@Override
	public void process(MessageContext context)
		throws Exception {
		Map<String, Collection<EntityContainer<Transaction>>> transactionsMap =
			(Map)context.getMandatoryObject(IBusFinanceContextKeys.OLD_TRANSACTIONS_MAP);
		EntityContainer<Transaction> transaction =
			(EntityContainer)context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_CONTAINER);
		EntityContainer<Transaction> oldTransaction = EntityStorage.get().load(Transaction.class, transaction.getUid());
		// Null means nothing is stored under this uid. The new-transactions map then has entries
		// for this uid with no old counterpart.
		if (oldTransaction != null) {
			Collection<EntityContainer<Transaction>> transactions = transactionsMap.get(transaction.getUid());
			if (transactions == null) {
				transactions = new ArrayList<>();
				transactionsMap.put(transaction.getUid(), transactions);
			}
			// The old map gets a fresh container made by EntityContainer.create around the loaded
			// entity, not the container returned by the storage load.
			transactions.add(EntityContainer.create(oldTransaction.getEntity()));
		}
		
	}

}
