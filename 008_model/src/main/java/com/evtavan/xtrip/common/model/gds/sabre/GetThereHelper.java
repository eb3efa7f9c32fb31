package com.evtavan.xtrip.common.model.gds.sabre;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.GetThereSettings;
import com.evtavan.xtrip.common.model.profile.GetThereSubsiteSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the synchronization of profiles with GetThere.
 */
public final class GetThereHelper {

    private GetThereHelper() {
    }

    /**
     * The unique GetThere settings, null when they were never saved.
     */
    public static GetThereSettings getGetThereSettings() {
        // The settings are looked up by the uid the registry keeps for the class name; a null
        // container means they were never saved.
        EntityContainer<GetThereSettings> ctr = EntityStorage.get().load(GetThereSettings.class,
                UniqueSettingsRegistry.get().getUidByClassName(GetThereSettings.class.getName()));
        return ctr == null ? null : ctr.getEntity();
    }

    /**
     * The organization of the person for GetThere: the first organization the person works for now
     * (main employments first) that a GetThere subsite is set up for, by itself or by a parent.
     * The keys are ORGANIZATION_FOUND (Boolean), and where found ORGANIZATION_GET_THERE_SETTINGS
     * (the subsite), ORGANIZATION_CODE, ORGANIZATION_SHORT_NAME (in English where given) and
     * PERSON_POSITION (in English).
     */
    public static Map<String, Object> getOrganizationDetailsForGetThereSync(EntityReference<Person> person) {
        Map<String, Object> result = new HashMap<>();
        // ORGANIZATION_FOUND is always present, false until a match. The other keys are present
        // only when an organization is found.
        result.put("ORGANIZATION_FOUND", Boolean.FALSE);
        GetThereSettings settings = getGetThereSettings();
        Person entity = ProfileHelper.resolveReference(person);
        // Missing settings or a person that cannot be resolved give the not-found result.
        if (settings == null || entity == null) {
            return result;
        }
        Date now = new Date();
        // The sort runs on a copy, so the person's own list of employments keeps its order.
        List<PersonEmployment> employments = new ArrayList<>(entity.getEmployments());
        // The key is !isMainEmployment: false sorts before true, so main employments come first.
        // List.sort is stable, so each group keeps its stored order.
        employments.sort(Comparator.comparing(item -> !item.isMainEmployment()));
        for (PersonEmployment employment : employments) {
            // An employment counts only when it names an organization and is open now; a null
            // opened or closed date leaves that side open.
            if (employment.getOrganization() == null || (employment.getOpened() != null && employment.getOpened().after(now))
                    || (employment.getClosed() != null && employment.getClosed().before(now))) {
                continue;
            }
            GetThereSubsiteSettings subsite = findSubsite(settings, employment.getOrganization());
            Organization organization = ProfileHelper.resolveReference(employment.getOrganization());
            // The first employment with both a subsite and an organization that resolves wins;
            // later employments are not looked at.
            if (subsite != null && organization != null) {
                result.put("ORGANIZATION_FOUND", Boolean.TRUE);
                result.put("ORGANIZATION_GET_THERE_SETTINGS", subsite);
                result.put("ORGANIZATION_CODE", organization.getCode());
                // The short name is in English where given, else getSabreLocale's fallback.
                result.put("ORGANIZATION_SHORT_NAME", ProfileSynchronizationUtil.getSabreLocale(organization.getShortName()));
                result.put("PERSON_POSITION", employment.getPosition() == null ? null : employment.getPosition().toString(Locale.ENGLISH));
                return result;
            }
        }
        return result;
    }

    /**
     * The subsite set up for the organization or the nearest of its parents; null where none.
     */
    public static GetThereSubsiteSettings findSubsite(GetThereSettings settings, EntityReference<Organization> organization) {
        // Organizations are tried in the order getOrganizationParents gives. Within one
        // organization, the first subsite in settings order whose agency has its uid wins.
        for (EntityReference<Organization> item : ProfileHelper.getOrganizationParents(Collections.singletonList(organization))) {
            for (GetThereSubsiteSettings subsite : settings.getSubSites()) {
                if (subsite.getAgency() != null && subsite.getAgency().getUid().equals(item.getUid())) {
                    return subsite;
                }
            }
        }
        return null;
    }
}
