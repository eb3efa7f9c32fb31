/*
 * Chooses which organizations a finance clear task covers. The task configuration under the
 * long-running task context key supplies search criteria, which are applied to the organization
 * index. The source reference of each matching index is collected once, in search order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.clear;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceClearTaskConfiguration;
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

public class FinanceClearOrganizationReferencesTargetsProvider  extends BaseTargetsProvider<EntityReference<Organization>>{
    @Override
    public Collection<EntityReference<Organization>> getTargets(MessageContext context) throws Exception {
        FinanceClearTaskConfiguration configuration = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        Set<EntityReference<Organization>> references = new LinkedHashSet<>();
        SearchQuery query = new SearchQuery();
        // Any criterions a new query starts with are cleared, so only the configured ones filter
        // the organizations. With an empty configured list, no criterion is added here at all.
        query.getCriteria().getCriterions().clear();
        query.getCriteria().getCriterions().addAll(configuration.getCriterions());
        query.getPreferredProperties().add("uid");
        List<OrganizationIndex> indexes = EntityStorage.get().search(OrganizationIndex.class,query).getData();
        for(OrganizationIndex i : indexes){
            EntityReference<Organization> reference = i.getSource();
            // Duplicate source references from several index entries collapse to one entry in the
            // insertion-ordered set.
            if(!references.contains(reference)){
                references.add(reference);
            }

        }
        return references;
    }
}
