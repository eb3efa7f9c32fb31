/*
 * Collects references to the billing transactions dated after the context's operation date,
 * leaving out auto-created ones. It queries BillingTransactionIndex through the shared
 * EntityStorage and asks for the uid property. Each matching row's source reference goes into an
 * insertion-ordered set, which is returned as the target collection.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.system.BillingTransaction;
import com.evtavan.xtrip.common.model.system.BillingTransactionIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceInitializationRelevantBillingTransactionsTargetsProvider
        extends BaseTargetsProvider<EntityReference<BillingTransaction>> {

    @Override
    public Collection<EntityReference<BillingTransaction>> getTargets(MessageContext context) throws Exception {
        Date operationDate = context.getMandatoryObject(IBusFinanceContextKeys.OPERATION_DATE);
        // The LinkedHashSet keeps the order the search returned and holds one entry per source,
        // even when several index rows point at the same transaction.
        Set<EntityReference<BillingTransaction>> billingTransactionsReferences = new LinkedHashSet<>();
        SearchQuery query = new SearchQuery();
        // Rows with no transaction date are excluded explicitly by this check, alongside the
        // greater-than comparison below.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(BillingTransactionIndex.Property.transactionDate.name(), null));
        // The comparison is strict, so with an operation date of the 10th, a transaction dated the
        // 10th is left out and one dated the 11th is kept.
        query.getCriteria().getCriterions().add(SearchCriterion.gt(BillingTransactionIndex.Property.transactionDate.name(), operationDate));
        // Only rows whose autoCreated flag equals false match, so auto-created transactions never
        // become targets.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BillingTransactionIndex.Property.autoCreated.name(), Boolean.FALSE));
        query.getPreferredProperties().add("uid");
        List<BillingTransactionIndex> billingTransactionIndexes = EntityStorage.get().search(BillingTransactionIndex.class, query).getData();
        for (BillingTransactionIndex billingTransactionIndex : billingTransactionIndexes) {
            EntityReference<BillingTransaction> paymentDocumentReference = billingTransactionIndex.getSource();
            // A reference that is already present is not added again, so it stays at the position
            // of its first hit.
            if (!billingTransactionsReferences.contains(paymentDocumentReference)) {
                billingTransactionsReferences.add(paymentDocumentReference);
            }
        }
        return billingTransactionsReferences;
    }
}
