/*
 * Compares the transactions newly built for a payment document with the previously stored ones,
 * treating them as payment-document transactions. It stores the result in the message context
 * under the transactions comparison result key for later steps. Both maps are keyed by string and
 * hold transaction containers. The new map must be present, while the old map may be absent.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.base.payment.document;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.util.Collection;
import java.util.Map;

public class FinanceSaveBasePaymentDocumentCompareTransactionsProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext context) throws Exception {
        Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap = (Map<String, Collection<EntityContainer<Transaction>>>) context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        // The old map is read with getObject, so it may be null when passed to
        // compareTransactions.
        Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap = (Map<String, Collection<EntityContainer<Transaction>>>) context.getObject(IBusFinanceContextKeys.OLD_TRANSACTIONS_MAP);
        TransactionsComparisonResult comparisonResult = FinanceIbusHelper.compareTransactions(newTransactionsMap, oldTransactionsMap, FinanceIbusHelper.RelatedEntityType.PAYMENT_DOCUMENT);
        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }
}
