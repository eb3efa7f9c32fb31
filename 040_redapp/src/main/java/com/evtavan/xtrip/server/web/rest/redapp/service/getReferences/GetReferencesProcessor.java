/*
 * Serves REST lookups of references to corporate clients, holdings, key contact persons or
 * bookings, chosen by the type in ReferencesParameters and narrowed by an optional text pattern.
 * process sends each request to one private finder per type, adds the finder's RestReference list
 * to a ReferencesResult and stores it under REST_RESULT; an unknown type throws instead. The
 * profile finders search an index through EntityStorage and take each hit's source reference.
 * Bookings come from RestHelper. Every finder converts its references with
 * RestConverter.convertReference2Rest, and holdings and key contacts are capped at LIMIT entries.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getReferences;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.BaseProfile;
import com.evtavan.xtrip.common.model.profile.HoldingIndex;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.profile.PersonType;
import com.evtavan.xtrip.common.model.profile.ProfileKeyContactPerson;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestConverter;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestHelper;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ReferencesParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.ReferencesResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestReference;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.http.util.TextUtils;

public class GetReferencesProcessor extends BaseProcessor {
    /**
     * Upper bound on the references returned by getKeyContacts and getHoldings; getCorporants and
     * getBookings do not apply it.
     */
    private static final int LIMIT = 300;

    @Override
    public void process(MessageContext ctx) throws Exception {
        ReferencesParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        ReferencesResult result = new ReferencesResult();
        switch (parameters.getType()) {
            case Corporant:
                result.getReferences().addAll(getCorporants(parameters.getPattern()));
                break;
            case Holding:
                result.getReferences().addAll(getHoldings(parameters.getPattern()));
                break;
            case KeyContact:
                result.getReferences().addAll(getKeyContacts(parameters.getPattern()));
                break;
            case Booking:
                result.getReferences().addAll(getBookings(parameters.getPattern()));
                break;

            default:
                // Any other type fails the request here, so no REST_RESULT is stored for it.
                throw new IllegalStateException(String.format("Illegal search type %s", parameters.getType()));
        }
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

    /**
     * Key contacts are the persons listed on corporate-client organizations, optionally narrowed
     * by a person search. For example, if organization A lists P1 and P2, B lists P2, and the
     * pattern matches passengers P2 and P3, the set is {P1, P2} and the result holds only P2.
     */
    private List<RestReference> getKeyContacts(String pattern) {
        SearchQuery query = new SearchQuery();
        // Only organizations with a keyContacts value and, by the next criterion, the
        // CORPORATE_CLIENT type are searched.
        query.getCriteria().getCriterions().add(SearchCriterion.ne(OrganizationIndex.Property.keyContacts.name(), null));
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.CORPORATE_CLIENT.name())));
        // Each organization is resolved in full to read its key contacts. Containers with a null
        // entity are skipped, and collecting into a Set lists a person named by several
        // organizations only once.
        Set<EntityReference<Person>> keyContactPersons = EntityStorage.get().search(OrganizationIndex.class, query).getData().stream()
                .map(EntityIndex::getSource)
                .map(r -> EntityStorage.get().resolve(r))
                .map(EntityContainer::getEntity)
                .filter(Objects::nonNull)
                .map(Organization::getKeyContacts)
                .flatMap(Collection::stream)
                .map(ProfileKeyContactPerson::getPerson)
                .collect(Collectors.toSet());
        // The pattern is matched against persons, not organizations: a free-text search over
        // PASSENGER persons is intersected with the key contact set.
        if (!TextUtils.isBlank(pattern)) {
            SearchQuery personQuery = new SearchQuery();
            personQuery.getCriteria().setFreeTextPattern(pattern);
            personQuery.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.types.name(), PersonType.PASSENGER));
            Set<EntityReference<Person>> filteredPersons = EntityStorage.get().search(PersonIndex.class, personQuery).getData().stream()
                    .map(EntityIndex::getSource)
                    .collect(Collectors.toSet());
            // Neither set has a fixed order, so when there are more than LIMIT matches, which ones
            // are kept is not determined.
            return filteredPersons.stream().filter(keyContactPersons::contains).limit(LIMIT).map(RestConverter::convertReference2Rest).collect(Collectors.toList());
        } else {
            return keyContactPersons.stream().limit(LIMIT).map(RestConverter::convertReference2Rest).collect(Collectors.toList());
        }
    }

    private List<RestReference> getHoldings(String pattern) {
        SearchQuery query = new SearchQuery();
        // With a blank pattern the query has no criteria at all, so up to LIMIT holdings come back
        // in whatever order the search returns them.
        if (!TextUtil.isBlank(pattern)) {
            query.getCriteria().setFreeTextPattern(pattern);
        }
        List<EntityReference<? extends BaseProfile>> referencesIndexes = EntityStorage.get().search(HoldingIndex.class, query).getData().stream()
                .map(EntityIndex::getSource)
                .collect(Collectors.toList());
        return referencesIndexes.stream()
                .limit(LIMIT)
                .map(RestConverter::convertReference2Rest)
                .collect(Collectors.toList());
    }

    private List<RestReference> getCorporants(String pattern) {
        SearchQuery query = new SearchQuery();
        // The single type criterion is wrapped in SearchCriterion.and, which restricts the search
        // to corporate-client organizations whether or not a pattern is added below.
        query.getCriteria().getCriterions().add(SearchCriterion.and(SearchCriterion.contains(OrganizationIndex.Property.types.name(), OrganizationType.CORPORATE_CLIENT.name())));
        if (!TextUtil.isBlank(pattern)) {
            query.getCriteria().setFreeTextPattern(pattern);
        }
        List<EntityReference<? extends BaseProfile>> referencesIndexes = EntityStorage.get().search(OrganizationIndex.class, query).getData().stream()
                .map(EntityIndex::getSource)
                .collect(Collectors.toList());
        // No LIMIT is applied here, so the list is as long as the search result.
        return referencesIndexes.stream()
                .map(RestConverter::convertReference2Rest)
                .collect(Collectors.toList());

    }

    private List<RestReference> getBookings(String pattern) {
        // Pattern matching and any restrictions on bookings are handled entirely by
        // RestHelper.byPassiveSegmentsAppRestrictions; this method only turns each returned
        // container into a reference and converts it.
        return RestHelper.byPassiveSegmentsAppRestrictions(pattern).stream()
                .map(EntityContainer::toReference)
                .map(RestConverter::convertReference2Rest)
                .collect(Collectors.toList());
    }
}
