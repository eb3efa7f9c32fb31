/*
 * Picks the organizations a balance-update run will cover. It runs the task configuration's search
 * criteria against the organization index and returns the distinct source references in the order
 * the search yields them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceBalancesUpdateTaskConfiguration;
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

public class FinanceUpdateBalancesOrganizationReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<Organization>> {

    @Override
    public Collection<EntityReference<Organization>> getTargets(MessageContext context) throws Exception {
        FinanceBalancesUpdateTaskConfiguration configuration = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        Set<EntityReference<Organization>> references = new LinkedHashSet<>();
        SearchQuery query = new SearchQuery();
        // The criteria are cleared before the configured ones are added, so the configuration
        // alone decides which organizations match.
        query.getCriteria().getCriterions().clear();
        query.getCriteria().getCriterions().addAll(configuration.getCriterions());
        // Only the uid is requested, since just each index entry's source reference is used.
        query.getPreferredProperties().add("uid");
        List<OrganizationIndex> indexes = EntityStorage.get().search(OrganizationIndex.class, query).getData();
        for (OrganizationIndex index : indexes) {
            EntityReference<Organization> reference = index.getSource();
            // The LinkedHashSet already ignores duplicates and keeps first-seen order, so this
            // check does not change the result.
            if (!references.contains(reference)) {
                references.add(reference);
            }
        }
        return references;
    }
}
