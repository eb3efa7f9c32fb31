/*
 * Compares the new and old transaction maps built for a booking file save, using
 * FinanceIbusHelper.compareTransactions with the PRODUCT related entity type. It puts the result
 * under TRANSACTIONS_COMPARISON_RESULT in the message context for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance.save.booking.file;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.finance.FinanceIbusHelper;

import java.util.Collection;
import java.util.Map;

public class FinanceSaveBookingFileCompareTransactionsProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        Map<String, Collection<EntityContainer<Transaction>>> newTransactionsMap = context.getMandatoryObject(IBusFinanceContextKeys.NEW_TRANSACTIONS_MAP);
        // Only the new map is required; the old map may be missing from the context and is passed
        // on as read.
        Map<String, Collection<EntityContainer<Transaction>>> oldTransactionsMap = context.getObject(IBusFinanceContextKeys.OLD_TRANSACTIONS_MAP);
        TransactionsComparisonResult comparisonResult = FinanceIbusHelper.compareTransactions(newTransactionsMap, oldTransactionsMap, FinanceIbusHelper.RelatedEntityType.PRODUCT);
        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }
}
