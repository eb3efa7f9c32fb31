/*
 * Collects persons modified since DATE_FROM in organizations that have Corteos synchronization
 * enabled, and splits their references into batches that become processing targets. With no such
 * organizations it returns an empty collection before any search. Otherwise it queries the person
 * index sorted by modification time and writes the latest modification time it finds to the
 * context as DATE_TO. It then batches the references by the thread count taken from the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.person;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.search.utils.SearchQueryHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class CorteosChangedPersonTargetProvider extends BaseTargetsProvider<List<EntityReference<Person>>> {

    /**
     * Index property name used for sorting and for the lower time bound. It is also requested as a
     * preferred property, since each hit's modified time is read later.
     */
    private static final String modified = "modified";

    @Override
    public Collection<List<EntityReference<Person>>> getTargets(MessageContext ctx) {
        ZonedDateTime dateFrom = ctx.getMandatoryObject(IbusCorteosContextKeys.DATE_FROM);
        int threadCount = CorteosPersonHelper.getThreadCount(ctx);
        List<EntityReference<Organization>> corteosOrganizations = CorteosPersonHelper.getCorteosOrganizations();

        if (corteosOrganizations.isEmpty()) {
            log.warn("Organizations with corteos synchronization enabled not found");
            return Collections.emptyList();
        }

        log.info("Last task modified date: " + CorteosPersonHelper.LAST_DATE_UPDATED_FORMATTER.format(dateFrom));
        List<PersonIndex> changedPersons = getChangedPersons(dateFrom, corteosOrganizations);

        // When nothing changed, DATE_TO is not set at all.
        if (changedPersons.isEmpty()) {
            log.info("Changed persons not found");
        } else {
            log.info("Found changed persons: " + changedPersons.size());
            // Results are sorted ascending by modified, so the last element carries the latest
            // time, which is converted into the system default zone.
            ZonedDateTime lastModifiedDate = ZonedDateTime.ofInstant(CollectionUtil.getLastElement(changedPersons).getModified().toInstant(), ZoneId.systemDefault());
            log.info("Last found person index modified date: " + CorteosPersonHelper.LAST_DATE_UPDATED_FORMATTER.format(lastModifiedDate));
            ctx.putObject(IbusCorteosContextKeys.DATE_TO, lastModifiedDate);
        }

        List<EntityReference<Person>> changedPersonsReferences = changedPersons.stream().map(EntityIndex::getSource).collect(Collectors.toList());
        // Even an empty reference list is passed to the batching helper rather than returned
        // directly.
        return CorteosPersonHelper.batchPersons(changedPersonsReferences, threadCount);
    }

    private List<PersonIndex> getChangedPersons(ZonedDateTime modifiedFrom, List<EntityReference<Organization>> organizations) {
        SearchQuery query = new SearchQuery();
        query.getPreferredProperties().add(modified);
        query.getCriteria().getOrders().put(modified, SortOrder.ASC);
        query.getCriteria().getCriterions().add(SearchQueryHelper.buildOrContainsStringCriterion(
                PersonIndex.Property.employmentsUids.name(),
                organizations.stream().map(EntityReference::getUid).collect(Collectors.toList())));
        // The bound is strictly greater than the start, so a person modified exactly at DATE_FROM
        // is not picked up.
        query.getCriteria().getCriterions().add(SearchCriterion.gt(modified, Date.from(modifiedFrom.toInstant())));
        // Changes recorded with the corteos-sync data source are excluded from the change set.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(PersonIndex.Property.dataSource.name(), "corteos-sync"));
        return EntityStorage.get().search(PersonIndex.class, query).getData();
    }
}
