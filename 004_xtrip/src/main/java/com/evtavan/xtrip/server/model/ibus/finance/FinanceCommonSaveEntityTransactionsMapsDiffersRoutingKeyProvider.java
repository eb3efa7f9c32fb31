/*
 * Chooses the routing key "YES" when the TRANSACTIONS_COMPARISON_RESULT in the message context has
 * any transaction to create or delete, and "NO" otherwise.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceCommonSaveEntityTransactionsMapsDiffersRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        TransactionsComparisonResult comparisonResult = context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT);
        // "NO" needs both collections empty; for example, one transaction to create and none to
        // delete already gives "YES".
        return comparisonResult.getTransactionsToCreate().isEmpty() && comparisonResult.getTransactionsToDelete().isEmpty() ? "NO" : "YES";
    }
}
