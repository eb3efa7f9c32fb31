/*
 * Supplies as targets the transactions to delete, read from the TRANSACTIONS_COMPARISON_RESULT in
 * the message context. The provider for transactions to create reads the same result object, so
 * both sides of one comparison are handled.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;

public class FinanceCommonSaveEntityTransactionsToDeleteTargetsProvider extends BaseTargetsProvider<EntityContainer<Transaction>> {
    @Override
    public Collection<EntityContainer<Transaction>> getTargets(MessageContext context) throws Exception {
        TransactionsComparisonResult comparisonResult = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT);
        // The collection held by the comparison result is returned as it is, with no new list
        // built here, so an empty collection yields no targets.
        return comparisonResult.getTransactionsToDelete();
    }
}
