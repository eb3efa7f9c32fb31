/*
 * Returns, from every collection in the new-transactions map in the context, the transactions
 * whose operation date is strictly after the context's operation date.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

public class FinanceInitializationNewRelevantTransactionsTargetsProvider extends BaseTargetsProvider<EntityContainer<Transaction>> {

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public Collection<EntityContainer<Transaction>> getTargets(MessageContext context) throws Exception {
        Date operationDate = (Date) context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        Map<String, Collection<EntityContainer<Transaction>>> transactionsMap = (Map<String, Collection<EntityContainer<Transaction>>>) context
                .getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);

        Collection<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();
        // The map keys are ignored. A container that sits in two collections is returned twice,
        // because nothing removes duplicates here.
        for (Collection<EntityContainer<Transaction>> transactions : transactionsMap.values()) {
            for (EntityContainer<Transaction> transaction : transactions) {
                // Transactions without an operation date are left out. Because after() is strict,
                // a transaction dated exactly at the operation date is excluded too.
                if (transaction.getEntity().getOperationDate() != null && transaction.getEntity().getOperationDate().after(operationDate))
                    transactionContainers.add(transaction);
            }
        }

        return transactionContainers;
    }
}
