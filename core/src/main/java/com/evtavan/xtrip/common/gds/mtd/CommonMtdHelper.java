/*
 * Picks the MTD fare settings that apply to one search. search loads from entity storage the
 * active settings whose agency is in the given list, then isApplicable checks each one in memory.
 * An empty list of passenger statuses or subagencies in a settings record matches any value. An
 * exclusion list, the business-class child and infant flags, and a limit on days before departure
 * can each reject a record.
 */
package com.evtavan.xtrip.common.gds.mtd;

import com.evtavan.xtrip.common.gds.model.BaseMtdFareSettingsIndex;
import com.evtavan.xtrip.common.gds.model.MtdSearchParameters;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Fare settings of the Ministry of Defence (MTD) that apply to a search: active settings of the
 * agencies that allow the passenger status, the subagency, the passengers in business class and
 * the departure date.
 */
public final class CommonMtdHelper {

    private CommonMtdHelper() {
    }

    public static List<BaseMtdFareSettingsIndex> search(List<EntityReference<Organization>> agencies, MtdSearchParameters parameters,
            EntityReference<Organization> subagency) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(SearchCriterion.eq(BaseMtdFareSettingsIndex.Property.active.name(), true));
        // agencies must not be null, since toArray is called on it directly.
        query.getCriteria().getCriterions().add(SearchCriterion.in(BaseMtdFareSettingsIndex.Property.agency.name(), agencies.toArray()));
        return EntityStorage.get().search(BaseMtdFareSettingsIndex.class, query).getData().stream()
                .filter(settings -> isApplicable(settings, parameters, subagency)).collect(Collectors.toList());
    }

    private static boolean isApplicable(BaseMtdFareSettingsIndex settings, MtdSearchParameters parameters, EntityReference<Organization> subagency) {
        if (parameters.getPassengerStatus() != null && !settings.getPassengerStatuses().isEmpty()
                && !settings.getPassengerStatuses().contains(parameters.getPassengerStatus())) {
            return false;
        }
        // When subagencies is not empty, a null subagency passes only if the list itself holds
        // null.
        if (!settings.getSubagencies().isEmpty() && !settings.getSubagencies().contains(subagency)) {
            return false;
        }
        if (subagency != null && settings.getExcludeSubagencies().contains(subagency)) {
            return false;
        }
        // Business class only: a positive count of children, infants, or infants with a seat needs
        // the matching allowance. For example, one infant with isBusinessInfantsAllowed false
        // rejects the record.
        if (parameters.getServiceClass() == ClassOfService.BUSINESS
                && ((parameters.getChildrenCount() > 0 && !settings.isBusinessChildrenAllowed())
                        || (parameters.getInfantsCount() > 0 && !settings.isBusinessInfantsAllowed())
                        || (parameters.getInfantsWithSiteCount() > 0 && !settings.isBusinessInfantsWithSiteAllowed()))) {
            return false;
        }
        Date date = parameters.getRouteSegment() == null ? null : parameters.getRouteSegment().getDate();
        // toDays truncates toward zero, so a departure 10.9 days away counts as 10 and passes a
        // maxAdvanceDays of 10. A past date gives zero or negative days.
        return settings.getMaxAdvanceDays() == null || date == null
                || TimeUnit.MILLISECONDS.toDays(date.getTime() - System.currentTimeMillis()) <= settings.getMaxAdvanceDays();
    }
}
