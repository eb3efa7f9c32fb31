package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;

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
        return pcc == null ? null : EntityStorage.get().findReference(OrganizationIndex.class, OrganizationIndex.Property.bookingPccs.name(), pcc);
    }
}
