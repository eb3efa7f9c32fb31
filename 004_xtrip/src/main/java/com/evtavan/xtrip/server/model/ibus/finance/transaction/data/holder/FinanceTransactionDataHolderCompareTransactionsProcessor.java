/*
 * Builds a TransactionsComparisonResult that marks every newly built transaction as one to create.
 * It flattens each per-holder list in the new-transactions map into the result's create list. It
 * then stores the result in the context under its own key for later steps. Only the create list is
 * filled here, and no existing transactions are read.
 */
package com.evtavan.xtrip.server.model.ibus.finance.transaction.data.holder;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;

public class FinanceTransactionDataHolderCompareTransactionsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // The map groups transactions by holder uid, the way the create-transaction step fills it.
        // It is read with getObject and dereferenced straight away in the loop below.
        Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap = context.getObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        TransactionsComparisonResult comparisonResult = new TransactionsComparisonResult();
        // Entries are added in the map's iteration order. For example, two holders with 2 and 3
        // transactions give 5 containers to create.
        for (Collection<EntityContainer<Transaction>> newTransactionContainers : newTransactionsMap.values()) {
            comparisonResult.getTransactionsToCreate().addAll(newTransactionContainers);
        }

        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }

}
