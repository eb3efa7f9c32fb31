/*
 * Flattens the context's new-transactions map into one list used as pipeline targets. The map
 * groups transaction containers in collections under string keys.
 * FinancePutNewTransactionsMapProcessor creates it empty.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class FinanceNewTransactionsTargetsProvider extends BaseTargetsProvider<EntityContainer<Transaction>> {

    @Override
    public Collection<EntityContainer<Transaction>> getTargets(MessageContext context) throws Exception {
        Map<String, Collection<EntityContainer<Transaction>>> transactionsMap =
                context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        Collection<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();
        // Every group's containers are appended in iteration order; empty groups add nothing, and
        // a container appearing in two groups is listed twice.
        for (Collection<EntityContainer<Transaction>> transactions : transactionsMap.values()) {
            for (EntityContainer<Transaction> transaction : transactions) {
                transactionContainers.add(transaction);
            }
        }
        return transactionContainers;
    }

}
