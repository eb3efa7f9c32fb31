/*
 * Finds persons who carry a Corteos id and whose employment in a Corteos-enabled organization has
 * ended, and batches them by the context's thread count as processing targets. When no
 * organization has synchronization enabled, it returns an empty collection without searching.
 * Otherwise it searches the employment index and logs how many persons it found.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmploymentIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class CorteosClosedPersonTargetProvider extends BaseTargetsProvider<List<EntityReference<Person>>> {

    @Override
    public Collection<List<EntityReference<Person>>> getTargets(MessageContext ctx) {
        int threadCount = CorteosPersonHelper.getThreadCount(ctx);
        List<EntityReference<Organization>> corteosOrganizations = CorteosPersonHelper.getCorteosOrganizations();

        if (corteosOrganizations.isEmpty()) {
            log.warn("Organizations with corteos synchronization enabled not found");
            return Collections.emptyList();
        }

        List<EntityReference<Person>> closedPersons = getClosedPersons(corteosOrganizations);
        if (closedPersons.isEmpty()) {
            log.info("Closed persons not found");
        } else {
            log.info("Found closed persons: " + closedPersons.size());
        }

        return CorteosPersonHelper.batchPersons(closedPersons, threadCount);
    }

    private List<EntityReference<Person>> getClosedPersons(List<EntityReference<Organization>> organizations) {
        SearchQuery query = new SearchQuery();
        // Sorted by end date ascending, so persons whose employment ended earliest come first;
        // distinct() below keeps that order.
        query.getCriteria().getOrders().put(PersonEmploymentIndex.Property.workEndDate.name(), SortOrder.ASC);
        query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrEqStringCriterion(
                PersonEmploymentIndex.Property.organization.name(),
                organizations.stream().map(EntityReference::getUid).collect(Collectors.toList())));
        // The bound is the current time and is inclusive, so an employment ending at this very
        // moment already counts as closed.
        query.getCriteria().getCriterions().add(SearchCriterion.le(PersonEmploymentIndex.Property.workEndDate.name(), new Date()));
        // Only employments linked to a Corteos id are taken.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(PersonEmploymentIndex.Property.corteosId.name(), null));
        // A person with several closed employments yields several index hits. distinct() reduces
        // them to one reference each, keeping the first occurrence in sort order.
        return EntityStorage.get().search(PersonEmploymentIndex.class, query).getData().stream().map(PersonEmploymentIndex::getSource).distinct().collect(Collectors.toList());
    }

}
