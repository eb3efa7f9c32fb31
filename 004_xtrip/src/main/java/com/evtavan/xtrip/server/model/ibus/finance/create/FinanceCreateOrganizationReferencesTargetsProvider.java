/*
 * Builds the set of organizations that a long-running finance-creation task should process, using
 * search criteria taken from the task configuration in the message context. The criteria are run
 * against the organization index, and each matching index row adds its source organization
 * reference once, in search-result order.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceCreateTaskConfiguration;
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

public class FinanceCreateOrganizationReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<Organization>>{

	@Override
	public Collection<EntityReference<Organization>> getTargets(MessageContext context) throws Exception {
		FinanceCreateTaskConfiguration configuration=context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
		// A LinkedHashSet keeps first-seen order and drops repeats, so several index rows pointing
		// at the same organization give a single reference.
		Set<EntityReference<Organization>> references=new LinkedHashSet<EntityReference<Organization>>();
		SearchQuery searchQuery=new SearchQuery();
		// The new query's criteria list is emptied first so that only the configuration's
		// criterions decide which organizations match.
		searchQuery.getCriteria().getCriterions().clear();
		searchQuery.getCriteria().getCriterions().addAll(configuration.getCriterions());
		searchQuery.getPreferredProperties().add("uid");
		List<OrganizationIndex> indexes=EntityStorage.get().search(OrganizationIndex.class, searchQuery).getData();
		for(OrganizationIndex index: indexes){
			EntityReference<Organization> reference=index.getSource();
			if(!references.contains(reference)){
				references.add(reference);
			}
		}
		return references;
	}

}
