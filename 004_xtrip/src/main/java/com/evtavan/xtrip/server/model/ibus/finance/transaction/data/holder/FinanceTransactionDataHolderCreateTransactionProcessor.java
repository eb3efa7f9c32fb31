/*
 * Turns the current transaction data into a Transaction and files it under the current holder's
 * uid in the shared new-transactions map. All four inputs are mandatory context objects: the
 * chart-of-accounts elements map, the transactions map, the holder and the transaction data.
 * FinanceTransactionHelper builds the transaction, which is then wrapped in an EntityContainer and
 * appended to the holder's list. The list is created on first use. Run once per transaction data
 * item, this step accumulates the entries that the compare step later flattens into its create
 * list.
 */
package com.evtavan.xtrip.server.model.ibus.finance.transaction.data.holder;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionDataHolder;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FinanceTransactionDataHolderCreateTransactionProcessor extends BaseProcessor {

    /**
     * Each call appends exactly one transaction, so running it twice for the same data adds two
     * entries.
     */
    public void process(MessageContext context) throws Exception {
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        Map<String, Collection<EntityContainer<Transaction>>> transactionsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);

        TransactionDataHolder transactionDataHolder = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA_HOLDER);
        FinanceTransactionHelper.TransactionData transactionData = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA);
        Transaction transaction = FinanceTransactionHelper.createTransaction(chartOfAccountsElementsMap, transactionData, false);

        // Get-or-create: the first transaction for a holder uid registers a new list and later
        // ones reuse it. This keeps all transactions from one holder together under one key.
        Collection<EntityContainer<Transaction>> transactions = transactionsMap.get(transactionDataHolder.getUid());
        if (transactions == null) {
            transactions = new ArrayList<>();
            transactionsMap.put(transactionDataHolder.getUid(), transactions);
        }
        // The map stores containers rather than bare transactions, which matches the element type
        // the compare step copies into its create list.
        transactions.add(EntityContainer.create(transaction));
    }

}
