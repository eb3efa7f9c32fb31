/*
 * Builds the transaction comparison used when a booking file is deleted, using the PRODUCT related
 * entity type. It compares an empty map against the transactions map held in the message context.
 * The result is saved under TRANSACTIONS_COMPARISON_RESULT for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.delete.booking.file;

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

public class FinanceDeleteBookingFileCompareTransactionsProcessor extends BaseProcessor {

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext context) throws Exception {
        // The first argument is an immutable empty map, so the comparison receives nothing on that
        // side.
        Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap = Collections.emptyMap();
        // The map under NEW_TRANSACTIONS_MAP is passed second; the unchecked cast verifies only
        // that it is a Map, so bad element types surface where entries are read.
        Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap =
                (Map<String, Collection<EntityContainer<Transaction>>>)context.
                        getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        TransactionsComparisonResult comparisonResult = FinanceIbusHelper.
                compareTransactions(newTransactionsMap, oldTransactionsMap, FinanceIbusHelper.RelatedEntityType.PRODUCT);
        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }
}
