/*
 * Builds the transaction comparison used when a base payment document is deleted, and tags it with
 * the PAYMENT_DOCUMENT related entity type. It compares an empty map against the transactions map
 * read from the message context. The result is stored under TRANSACTIONS_COMPARISON_RESULT for
 * later steps of the flow.
 */
package com.evtavan.xtrip.server.model.ibus.finance.delete.base.payment.document;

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

public class FinanceDeleteBasePaymentDocumentCompareTransactionsProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        // An immutable empty map is passed as the first comparison argument, so that side of the
        // comparison has no entries at all.
        Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap = Collections.emptyMap();
        // The map stored under NEW_TRANSACTIONS_MAP becomes the second argument; the unchecked
        // cast checks only that the object is a Map, so wrong element types fail later where
        // entries are used.
        Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap =
                (Map<String, Collection<EntityContainer<Transaction>>>)context.
                        getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        TransactionsComparisonResult comparisonResult = FinanceIbusHelper.compareTransactions(newTransactionsMap, oldTransactionsMap, FinanceIbusHelper.RelatedEntityType.PAYMENT_DOCUMENT);
        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }
}
