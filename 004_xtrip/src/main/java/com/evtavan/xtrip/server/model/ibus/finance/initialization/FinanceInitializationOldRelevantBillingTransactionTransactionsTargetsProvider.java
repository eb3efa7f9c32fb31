/*
 * Finds the transactions dated after the operation date that belong to the billing transaction
 * referenced in the message context. It queries TransactionSplitIndex rows by transaction uid and
 * operation date. It then resolves each row to its source transaction and returns each transaction
 * once, in the order the search yields them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class FinanceInitializationOldRelevantBillingTransactionTransactionsTargetsProvider extends BaseTargetsProvider<EntityContainer<Transaction>> {

    @SuppressWarnings("ConstantConditions")
    @Override
    public Collection<EntityContainer<Transaction>> getTargets(MessageContext context) throws Exception {
        Date operationDate = (Date) context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        EntityReference<BillingTransaction> billingTransaction = (EntityReference<BillingTransaction>) context
                .getMandatoryObject(IBusFinanceContextKeys.BILLING_TRANSACTION_REFERENCE);

        Collection<EntityContainer<Transaction>> transactionContainers = new ArrayList<>();
        SearchQuery query = new SearchQuery();
        // Matches rows whose transactionUid equals the billing transaction's uid. gt keeps only
        // rows dated strictly after the operation date, so a row on that exact date is excluded.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.transactionUid.name(), billingTransaction.getUid()));
        query.getCriteria().getCriterions().add(SearchCriterion.gt(TransactionSplitIndex.Property.operationDate.name(), operationDate));
        query.getPreferredProperties().add("uid");
        // The results are index rows, not transactions; each row is turned into its transaction
        // through getSource below.
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityContainer<Transaction> transactionContainer = EntityStorage.get().resolve(transactionSplitIndex.getSource());
            // Sources that no longer resolve are skipped. The contains check relies on
            // EntityContainer equality and stops the same transaction from being added again when
            // a later row points to it.
            if (transactionContainer != null && !transactionContainers.contains(transactionContainer)) {
                transactionContainers.add(transactionContainer);
            }
        }

        return transactionContainers;
    }
}
