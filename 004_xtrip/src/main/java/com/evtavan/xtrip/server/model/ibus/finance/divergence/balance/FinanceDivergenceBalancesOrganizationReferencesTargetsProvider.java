/*
 * Supplies the organizations a balance divergence task works on. It reads the task configuration
 * from the context, searches the organization index with the configured criteria and returns the
 * source reference of each hit. The returned set keeps the order of the search results and holds
 * each reference once.
 */
package com.evtavan.xtrip.server.model.ibus.finance.divergence.balance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesDivergenceTaskConfiguration;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceDivergenceBalancesOrganizationReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<Organization>> {
    @Override
    public Collection<EntityReference<Organization>> getTargets(MessageContext context) throws Exception {
        FinanceBalancesDivergenceTaskConfiguration configuration =
                (FinanceBalancesDivergenceTaskConfiguration)context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        Set<EntityReference<Organization>> references = new LinkedHashSet<>();
        SearchQuery query = new SearchQuery();
        // A new query's criteria are cleared first, so only the configured criterions filter the
        // search; an empty configured list leaves the query with no criterion.
        query.getCriteria().getCriterions().clear();
        query.getCriteria().getCriterions().addAll(configuration.getCriterions());
        // Only uid is listed as a preferred property, because the loop below reads nothing from
        // each index but getSource.
        query.getPreferredProperties().add("uid");
        List<OrganizationIndex> indexes = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        // Example: hits whose sources are A, B, A give the set {A, B}, with duplicates judged by
        // EntityReference equality; no hits give an empty set.
        for (OrganizationIndex index: indexes){
            EntityReference<Organization> reference = index.getSource();
            if (!references.contains(reference))
                references.add(reference);
        }
        return references;
    }
}
