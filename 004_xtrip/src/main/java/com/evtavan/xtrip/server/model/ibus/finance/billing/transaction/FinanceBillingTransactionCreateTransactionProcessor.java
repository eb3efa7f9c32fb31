/*
 * Records one finance transaction for a billing transaction, taking every input from the shared
 * message context. It builds a Transaction from the transaction data and chart-of-accounts
 * elements map through FinanceTransactionHelper, then appends it to the context's new-transactions
 * map under the billing transaction's uid, so later steps can read it back.
 */
package com.evtavan.xtrip.server.model.ibus.finance.billing.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FinanceBillingTransactionCreateTransactionProcessor extends BaseProcessor
{
	@Override
	public void process(MessageContext context) throws Exception{
		// Both maps come from the context and are changed in place, so anything added here is
		// visible to every later step that uses the same context.
		Map<String,EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = (Map<String,EntityContainer<ChartOfAccountsElement>>)context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
		Map<String,Collection<EntityContainer<Transaction>>> transactionsMap = (Map<String,Collection<EntityContainer<Transaction>>>)context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
		EntityContainer<BillingTransaction> billingTransaction = (EntityContainer<BillingTransaction>)context.getMandatoryObject(IBusFinanceContextKeys.BILLING_TRANSACTION_CONTAINER);
		FinanceTransactionHelper.TransactionData transactionData = (FinanceTransactionHelper.TransactionData)context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA);
		// The chart-of-accounts elements map is passed straight through to the helper along with
		// the transaction data and a fixed false flag.
		Transaction transaction = FinanceTransactionHelper.createTransaction(chartOfAccountsElementsMap, transactionData, false);
		// Transactions are grouped by billing transaction uid, so repeated runs for the same
		// billing transaction add to one shared list.
		Collection<EntityContainer<Transaction>> transactions = transactionsMap.get(billingTransaction.getUid());
		// The list for a uid is created on first use and put back into the map, so a second call
		// for the same uid finds it and appends instead of replacing.
		if(transactions==null){
			transactions = new ArrayList<EntityContainer<Transaction>>();
			transactionsMap.put(billingTransaction.getUid(), transactions);
		}
		transactions.add(EntityContainer.create(transaction));
	}

}
