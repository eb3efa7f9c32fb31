/*
 * Builds the set of organization references that a finance initialization task will work on. It
 * reads the task configuration from the message context and searches organization indexes with the
 * criteria that configuration holds. Each index contributes its source reference once, kept in the
 * order the search returned it. In simple mode, an organization that already has a finance
 * initialization date is left out.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization2;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.FinanceInitialization2TaskConfiguration;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FinanceInitialization2OrganizationReferencesTargetsProvider extends BaseTargetsProvider<EntityReference<Organization>> {

    @Override
    public Collection<EntityReference<Organization>> getTargets(MessageContext context) throws Exception {
        FinanceInitialization2TaskConfiguration configuration = (FinanceInitialization2TaskConfiguration) context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CONFIGURATION);
        // LinkedHashSet drops repeated references and keeps search order, so several index rows
        // for one organization yield a single target.
        Set<EntityReference<Organization>> organizationRefs = new LinkedHashSet<>();
        SearchQuery searchQuery = new SearchQuery();
        searchQuery.getCriteria().getCriterions().addAll(configuration.getCriterions());
        // Asks the search for the uid property, because only each index's source reference is read
        // below.
        searchQuery.getPreferredProperties().add("uid");
        List<OrganizationIndex> indexes = EntityStorage.get().search(OrganizationIndex.class, searchQuery).getData();
        for(OrganizationIndex index: indexes){
            EntityReference<Organization> reference = index.getSource();
            // Checking membership first skips the date lookup for a reference that is already
            // collected.
            if(!organizationRefs.contains(reference)){
                // In simple mode, only organizations with no finance initialization date are
                // added. Otherwise every matched organization is kept, whatever its date.
                if(configuration.isSimple() ){
                    Date financeInitializationDate = FinanceHelper.getFinanceInitializationDate(reference);
                    if(financeInitializationDate != null){
                        continue;
                    }
                }
                organizationRefs.add(reference);
            }
        }
        return organizationRefs;
    }
}
