/*
 * Builds the comparison result for deleting one transaction without the shared comparison helper.
 * The single transaction container from the context becomes the only entry of the delete list. The
 * result is stored under TRANSACTIONS_COMPARISON_RESULT, the same key the other delete flows use.
 */
package com.evtavan.xtrip.server.model.ibus.finance.delete.transaction;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionsComparisonResult;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collections;

public class FinanceDeleteTransactionCompareTransactionsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        // The raw cast checks only the EntityContainer type at runtime, never its Transaction
        // parameter.
        EntityContainer<Transaction> transactionContainer = (EntityContainer<Transaction>)context.getMandatoryObject(IBusFinanceContextKeys.TRANSACTION_CONTAINER);
        TransactionsComparisonResult comparisonResult = new TransactionsComparisonResult();
        // This relies on a new result exposing a mutable delete collection; its other contents
        // stay as the constructor left them.
        comparisonResult.getTransactionsToDelete().addAll(Collections.singletonList(transactionContainer));
        context.putObject(IBusFinanceContextKeys.TRANSACTIONS_COMPARISON_RESULT, comparisonResult);
    }
}
