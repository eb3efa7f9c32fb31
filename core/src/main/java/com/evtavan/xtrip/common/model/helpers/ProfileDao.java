package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.profile.Organization;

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
}
