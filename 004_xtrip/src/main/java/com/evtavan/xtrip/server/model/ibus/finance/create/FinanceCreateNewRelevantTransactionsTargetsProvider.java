/*
 * Flattens the context's map of new transactions into one list holding only those dated strictly
 * after the operation date, for use as targets.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Map;

/**
 * Provides financial transactions dated later than transaction operation date
 */
public class FinanceCreateNewRelevantTransactionsTargetsProvider extends BaseTargetsProvider<EntityContainer<Transaction>> {
    @Override
    public Collection<EntityContainer<Transaction>> getTargets(MessageContext context) throws Exception {
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        Map<String, Collection<EntityContainer<Transaction>>> transactionsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        Collection<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();
        for (Collection<EntityContainer<Transaction>> transactions : transactionsMap.values()) {
            for (EntityContainer<Transaction> transaction : transactions) {
                // A transaction is skipped if it has no operation date or if that date is equal to
                // or before the context date; after() is strict, so a transaction on exactly the
                // operation date is left out.
                if (!(transaction.getEntity().getOperationDate() != null && transaction.getEntity().getOperationDate().after(operationDate))) {
                    continue;
                }
                transactionContainers.add(transaction);
            }
        }
        // The order follows the map's iteration and then each collection's own order. Nothing
        // removes duplicates, so a transaction listed under two keys appears twice.
        return transactionContainers;
    }
}
