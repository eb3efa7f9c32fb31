package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.ManagerType;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lookups of the profiles that the preferences name.
 */
public class ProfileDao {

    /**
     * The profile that stands for every agency, its uid kept in the ALL_AGENCIES_PROFILE_UID preference; null where none is set.
     */
    public static EntityReference<Organization> findAllAgenciesProfile() {
        return findOrganizationByPreference(PreferenceKey.ALL_AGENCIES_PROFILE_UID);
    }

    /**
     * The profile that stands for every client, its uid kept in the ALL_CLIENTS_PROFILE_UID preference; null where none is set.
     */
    public static EntityReference<Organization> findAllClientsProfile() {
        return findOrganizationByPreference(PreferenceKey.ALL_CLIENTS_PROFILE_UID);
    }

    /**
     * The reference is built from the uid alone, without a lookup, so it can name an organization
     * that is not stored; callers that need the entity resolve it themselves.
     */
    private static EntityReference<Organization> findOrganizationByPreference(PreferenceKey key) {
        String uid = DictHelper.getPreferenceValue(key, null);
        return uid == null ? null : new EntityReference<>(uid, Organization.class, null);
    }

    /**
     * The airline that stands for all airlines: the industry code YY.
     */
    public static DictionaryReference<Airline> findAllAirlinesProfile() {
        return DictHelper.toReference(DictHelper.findByAnyCode(Airline.class, "YY"));
    }

    /**
     * The agency booking under the pseudo city code, the first one where there are several.
     */
    public static EntityReference<Organization> findMainAgency(String pcc) {
        // A null code returns null without a search.
        return pcc == null ? null : EntityStorage.get().findReference(OrganizationIndex.class, OrganizationIndex.Property.bookingPccs.name(), pcc);
    }

    /**
     * The persons employed by the organization on the date in a position coded by one of the
     * manager types (in any position where none is given).
     */
    public static List<Person> getEmployees(EntityReference<Organization> organization, ManagerType[] types, Date date) {
        // The list is new on each call; a null organization gives an empty one with no search.
        List<Person> result = new ArrayList<>();
        if (organization == null) {
            return result;
        }
        SearchQuery query = new SearchQuery();
        // The search matches a person by any of the employments; the check below then needs one
        // single employment to meet organization, date and position at once, so a past post in
        // another role does not count.
        query.getCriteria().getCriterions().add(SearchCriterion.contains(PersonIndex.Property.employmentsUids.name(), organization.getUid()));
        List<PersonIndex> indexes;
        try {
            indexes = EntityStorage.get().search(PersonIndex.class, query).getData();
        } catch (StorageException e) {
            // Storage failures come out unchecked, the cause kept.
            throw new IllegalStateException(e);
        }
        Set<String> positions = new HashSet<>();
        // Positions are matched by the manager type's name against the position code; a null or
        // empty array leaves the set empty, which admits any position.
        for (ManagerType item : types == null ? new ManagerType[0] : types) {
            positions.add(item.name());
        }
        for (PersonIndex index : indexes) {
            // Persons whose index no longer loads are left out.
            EntityContainer<Person> person = EntityStorageHelper.resolve(index.getSource());
            // Both ends of the employment are inclusive: one opened or closed on the date itself
            // counts; a missing end is open.
            if (person != null && person.getEntity().getEmployments().stream().anyMatch(item -> item.getOrganization() != null
                    && organization.getUid().equals(item.getOrganization().getUid())
                    && (date == null || ((item.getOpened() == null || !item.getOpened().after(date)) && (item.getClosed() == null || !item.getClosed().before(date))))
                    && (positions.isEmpty() || (item.getPosition() != null && positions.contains(item.getPosition().getCode()))))) {
                result.add(person.getEntity());
            }
        }
        return result;
    }
}
