/*
 * Lists the transactions that touch one chart-of-accounts element up to the run's dates. It
 * searches transaction split index entries whose account uid equals the element container's uid.
 * Both the operation and calculation dates of an entry must be set and not later than the run's
 * dates. It returns the source transaction of each entry once, in index order. The dates and the
 * element container must already be in the context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsElement;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class FinanceUpdateBalancesRelevantTransactionsTargetsProvider extends BaseTargetsProvider<EntityReference<Transaction>> {

    @Override
    public Collection<EntityReference<Transaction>> getTargets(MessageContext context) throws Exception {
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        Date calculationDate = context.getMandatoryObject(IBusFinanceContextKeys.CALCULATION_DATE);
        EntityContainer<ChartOfAccountsElement> chartOfAccountsElementContainer = context.getMandatoryObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_ELEMENT_CONTAINER);
        List<EntityReference<Transaction>> transactionReferences = new ArrayList<EntityReference<Transaction>>();
        SearchQuery query;
        query = new SearchQuery();
        // The element container's uid is matched against the split's account uid, so the element
        // itself identifies the account.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.accountUid.name(), chartOfAccountsElementContainer.getUid()));
        // The bound is inclusive: with an operation date of 31 March, a split dated 31 March is
        // included and one dated 1 April is not. Splits with no operation date are excluded
        // explicitly by the ne null criterion.
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(TransactionSplitIndex.Property.operationDate.name(), null), SearchCriterion.le(TransactionSplitIndex.Property.operationDate.name(), operationDate)));
        // The same inclusive, non-null rule applies to the calculation date. A split must pass
        // both date tests to be counted.
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.ne(TransactionSplitIndex.Property.calculationDate.name(), null), SearchCriterion.le(TransactionSplitIndex.Property.calculationDate.name(), calculationDate)));
        List<TransactionSplitIndex> transactionSplitIndexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex transactionSplitIndex : transactionSplitIndexes) {
            EntityReference<Transaction> transactionReference = transactionSplitIndex.getSource();
            // One transaction can have several splits on the same account. The list check keeps it
            // once, at the cost of a linear scan per split.
            if (!transactionReferences.contains(transactionReference)) {
                transactionReferences.add(transactionReference);
            }
        }
        return transactionReferences;
    }
}
