/*
 * Flattens a financial transaction into search-index rows, one per split, each row copying the
 * transaction-level fields alongside that split's amount, account, credit flag and dimensions. A
 * transaction with no splits produces no rows. Every row navigates to the parent transaction's
 * uid.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplit;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

/**
 * Обработчик индекса из расщепленных транзакций
 */
public class TransactionSplitIndexHandler implements IndexHandler<Transaction, TransactionSplitIndex> {

    @Override
    public Class<? extends BaseIndexData<Transaction, TransactionSplitIndex>> getDataClass() {
        return TransactionSplitIndexData.class;
    }

    @Override
    public Class<TransactionSplitIndex> getIndexClass() {
        return TransactionSplitIndex.class;
    }

    @Override
    public Class<Transaction> getEntityType() {
        return Transaction.class;
    }

    @Override
    public void create(EntityContainer<Transaction> etc, Collection<BaseIndexData<Transaction, TransactionSplitIndex>> indexes) {
        Transaction transaction = etc.getEntity();
        for (TransactionSplit transactionSplit : transaction.getSplits()) {
            TransactionSplitIndexData data = new TransactionSplitIndexData();
            // The aggregator is given no values before toString, so each row's aggregated text is
            // whatever a fresh DataAggregator returns.
            DataAggregator aggregator = new DataAggregator();
            data.setOrganization(transaction.getOrganization());
            // The booking uid is null when the transaction has no booking.
            data.setBookingUid(transaction.getBooking() != null ? transaction.getBooking().getUid() : null);
            data.setProductUid(transaction.getProductUid());
            data.setDocumentUid(transaction.getDocumentUid());
            data.setTransactionUid(transaction.getTransactionUid());
            data.setDescription(transaction.getDescription());
            data.setOperationDate(transaction.getOperationDate());
            data.setCalculationDate(transaction.getCalculationDate());
            data.setHistorical(transaction.isHistorical());
            data.setAutocreated(transaction.isAutocreated());
            data.setAmount(transactionSplit.getAmount());
            // The account uid is null when the split has no account.
            data.setAccountUid(transactionSplit.getAccount() != null ? transactionSplit.getAccount().getUid() : null);
            data.setCredit(transactionSplit.isCredit());
            data.setDimension1(transactionSplit.getDimension1());
            data.setDimension2(transactionSplit.getDimension2());
            data.setDimension3(transactionSplit.getDimension3());
            // The key is the transaction uid, so all splits of one transaction share a single
            // navigation target.
            data.setNavigationKey(transaction.getUid());
            data.setAggregatedData(aggregator.toString());
            indexes.add(data);
        }
    }
}
