package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.system.Worklog;
import com.evtavan.xtrip.common.model.system.WorklogIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Work shifts of the employees.
 */
public final class WorklogHelper {

    private WorklogHelper() {
    }

    /**
     * The shift of the employee going on at the date (the latest begun, when several are); null
     * when there is none.
     */
    public static EntityReference<Worklog> getWorklog(EntityReference<Person> employee, Date date) {
        if (employee == null || date == null) {
            return null;
        }
        SearchQuery query = new SearchQuery();
        List<SearchCriterion> criterions = query.getCriteria().getCriterions();
        criterions.add(SearchCriterion.eq(WorklogIndex.Property.employee.name(), employee));
        criterions.add(SearchCriterion.le(WorklogIndex.Property.startDate.name(), date));
        criterions.add(SearchCriterion.or(SearchCriterion.isEmpty(WorklogIndex.Property.endDate.name()),
                SearchCriterion.ge(WorklogIndex.Property.endDate.name(), date)));
        try {
            return EntityStorage.get().search(WorklogIndex.class, query).getData().stream()
                    .max(Comparator.comparing(WorklogIndex::getStartDate, Comparator.nullsFirst(Comparator.naturalOrder())))
                    .map(WorklogIndex::getSource).orElse(null);
        } catch (StorageException e) {
            throw new IllegalStateException(e);
        }
    }
}
