/*
 * Builds one transaction from the transaction data in the message context. It appends the
 * transaction, wrapped in a container, to the new transactions map under the payment document's
 * uid. The chart-of-accounts elements map, the transactions map, the document container and the
 * transaction data must all already be in the context. The map is changed in place, so a later
 * call for the same document adds to the same list.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.base.payment.document;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.BasePaymentDocument;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceTransactionHelper.TransactionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FinanceSaveBasePaymentDocumentCreateTransactionProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = (Map<String, EntityContainer<ChartOfAccountsElement>>) context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        Map<String, Collection<EntityContainer<Transaction>>> transactionsMap = (Map<String, Collection<EntityContainer<Transaction>>>) context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        EntityContainer<BasePaymentDocument> paymentDocument = (EntityContainer<BasePaymentDocument>) context.getMandatoryObject(IBusFinanceContextKeys.BASE_PAYMEMT_DOCUMENT_CONTAINER);
        TransactionData transactionData = (TransactionData) context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA);
        // The transaction is built from the new chart-of-accounts elements map and this
        // transaction data, with the flag argument fixed to true.
        Transaction transaction = FinanceTransactionHelper.createTransaction(chartOfAccountsElementsMap, transactionData, true);
        Collection<EntityContainer<Transaction>> transactions = transactionsMap.get(paymentDocument.getUid());
        // The first transaction for a document creates its list and registers it in the map. Later
        // ones reuse that list, so earlier entries are never replaced.
        if (transactions == null) {
            transactions = new ArrayList<>();
            transactionsMap.put(paymentDocument.getUid(), transactions);
        }
        transactions.add(EntityContainer.create(transaction));
    }
}
