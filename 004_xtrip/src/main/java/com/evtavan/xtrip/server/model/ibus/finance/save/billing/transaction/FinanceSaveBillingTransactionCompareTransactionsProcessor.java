/*
 * Compares the transactions newly built for a billing transaction save with the ones recorded
 * before it. It uses FinanceIbusHelper.compareTransactions with the BILLING_TRANSACTION related
 * entity type and stores the result under TRANSACTIONS_COMPARISON_RESULT for later steps in the
 * flow.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.billing.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.util.Collection;
import java.util.Map;

public class FinanceSaveBillingTransactionCompareTransactionsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        // The old map is read with getObject rather than getMandatoryObject, so it may be absent
        // and is passed to the comparison as read; only the new map must be present.
        Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap = context.getObject(IBusFinanceContextKeys.OLD_TRANSACTIONS_MAP);
        TransactionsComparisonResult comparisonResult = FinanceIbusHelper.compareTransactions(newTransactionsMap, oldTransactionsMap, FinanceIbusHelper.RelatedEntityType.BILLING_TRANSACTION);
        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }
}
