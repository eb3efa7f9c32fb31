/*
 * Gathers the transactions of one organization for clearing by searching transaction split
 * indexes, filtered on the organization reference from the context. Each index's source
 * transaction reference is collected. Several split index entries can point to the same
 * transaction, so an insertion-ordered set returns each transaction once, in the order its first
 * index entry was found.
 */
package com.evtavan.xtrip.server.model.ibus.finance.clear;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.Transaction;
import com.evtavan.xtrip.common.model.finance.TransactionSplitIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceClearTransactionReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<Transaction>> {

    @Override
    public Collection<EntityReference<Transaction>> getTargets(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);

        Set<EntityReference<Transaction>> transactions = new LinkedHashSet<>();

        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(TransactionSplitIndex.Property.organization.name(), organization));
        // Only uid is requested as a preferred property, since just the source reference of each
        // index is used.
        query.getPreferredProperties().add("uid");

        List<TransactionSplitIndex> indexes = EntityStorage.get().search(TransactionSplitIndex.class, query).getData();
        for (TransactionSplitIndex index : indexes) {
            EntityReference<Transaction> transaction = index.getSource();
            // This drops a transaction already reached through an earlier split index entry.
            if (!transactions.contains(transaction)) {
                transactions.add(transaction);
            }
        }

        return transactions;
    }
}
