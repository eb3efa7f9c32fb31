/*
 * Builds one transaction from the TRANSACTION_DATA in the message context and the new chart of
 * accounts elements map. It wraps the transaction in an EntityContainer and appends it to the list
 * stored under the product's uid in NEW_TRANSACTIONS_MAP. That map comes from the context and is
 * changed in place, so transactions from repeated calls build up there for later steps to read.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FinanceCreateTransactionProcessor extends BaseProcessor {
    @Override
    @SuppressWarnings({"unchecked"})
    public void process(MessageContext context) throws Exception {
        Map<String, EntityContainer<ChartOfAccountsElement>> chartOfAccountsElementsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_CHART_OF_ACCOUNTS_ELEMENTS_MAP);
        Map<String, Collection<EntityContainer<Transaction>>> transactionsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        BaseProduct product = context.getMandatoryObject(IBusBookingContextKeys.PRODUCT);
        FinanceTransactionHelper.TransactionData transactionData = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_DATA);
        Transaction transaction = FinanceTransactionHelper.createTransaction(chartOfAccountsElementsMap, transactionData,true);
        Collection<EntityContainer<Transaction>> transactions = transactionsMap.get(product.getUid());
        // The first transaction for a product uid creates the list and puts it into the map. Later
        // calls with the same uid add to that list, so two calls for one product leave a list of
        // two.
        if (transactions == null) {
            transactions = new ArrayList<>();
            transactionsMap.put(product.getUid(), transactions);
        }
        transactions.add(EntityContainer.create(transaction));
    }
}
