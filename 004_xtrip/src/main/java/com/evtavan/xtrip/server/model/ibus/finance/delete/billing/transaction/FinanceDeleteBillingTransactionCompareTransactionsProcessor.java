/*
 * Builds the transaction comparison used when a billing transaction is deleted, and tags it with
 * the BILLING_TRANSACTION related entity type. It compares an empty map against the transactions
 * map taken from the message context. The result is stored under TRANSACTIONS_COMPARISON_RESULT
 * for the steps that follow.
 */
package com.evtavan.xtrip.server.model.ibus.finance.delete.billing.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class FinanceDeleteBillingTransactionCompareTransactionsProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        // An empty, immutable map fills the first comparison argument, so no entries reach that
        // side of the comparison.
        Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap = Collections.emptyMap();
        // The context map under NEW_TRANSACTIONS_MAP becomes the second argument; because of
        // erasure the cast checks only the Map type, not the key or element types.
        Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap =
                (Map<String, Collection<EntityContainer<Transaction>>>)context.
                        getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        TransactionsComparisonResult comparisonResult = FinanceIbusHelper.compareTransactions(newTransactionsMap, oldTransactionsMap, FinanceIbusHelper.RelatedEntityType.BILLING_TRANSACTION);
        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }
}
