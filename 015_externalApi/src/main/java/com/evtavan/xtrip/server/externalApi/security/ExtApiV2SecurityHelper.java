/*
 * Limits external API searches and organization checks to what both the ACL and the external REST
 * services settings allow. secureSearch resolves the caller's login and checks VIEW permission on
 * the index class name. It then lets AclHelper rewrite the query and appends organization criteria
 * from the settings before searching entity storage. A restricted flag and an
 * excluded-organization set drive both isOrganizationRestricted and those criteria: when
 * restricted the set lists allowed organizations, otherwise forbidden ones.
 */
package com.evtavan.xtrip.server.externalApi.security;

import com.evtavan.xtrip.common.externalApi.model.system.ExternalRestServicesSettings;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.restriction.resource.standard.StandardRestrictionResourceOperations;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.server.security.acl.helper.AclHelper;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ExtApiV2SecurityHelper {

    /**
     * A denied caller gets an empty list rather than an exception; the organization criteria are
     * added to the query AclHelper returns, so they apply on top of its changes.
     */
    public static <E extends BaseEntity, I extends EntityIndex<E>> List<I> secureSearch(EntityReference<Person> userRef, Class<I> requestedEntity, SearchQuery query) throws Exception {
        String login = resolveCurrentUser(userRef);
        boolean granted = AclHelper.isGranted(null, requestedEntity.getName(), login,
                StandardRestrictionResourceOperations.VIEW.getId(), Collections.emptyList());
        if (!granted) {
            return Collections.emptyList();
        }
        SearchQuery modQuery = AclHelper.modifyQuery(query, requestedEntity.getName(), login, Collections.emptyList());
        modifyQuery(modQuery, requestedEntity);
        return EntityStorage.get().search(requestedEntity, modQuery).getData();
    }

    // When access is restricted, the excluded organizations are the allowed ones; otherwise they are the forbidden ones.
    public static boolean isOrganizationRestricted(EntityReference<Organization> orgRef) {
        EntityContainer<ExternalRestServicesSettings> servicesSettings = getExternalServicesSettings();
        boolean restricted = servicesSettings.getEntity().isAccessToOrganizationsRestricted();
        Set<EntityReference<Organization>> excludedOrganizations = servicesSettings.getEntity().getExcludedOrganizations();
        return (restricted && excludedOrganizations.isEmpty()) || (restricted != excludedOrganizations.contains(orgRef));
    }

    /**
     * Organization indexes are filtered on their containerUid and booking-file indexes on their
     * client property; any other index class leaves the query unchanged.
     */
    public static <E extends BaseEntity, I extends EntityIndex<E>> void modifyQuery(SearchQuery query, Class<I> searchIndexCls) {
        if (searchIndexCls == OrganizationIndex.class) {
            modifyQuery(query, "containerUid");
        } else if (searchIndexCls == BookingFileIndex.class) {
            modifyQuery(query, BookingFileIndex.Property.client.name());
        }
    }

    /**
     * Adds criteria straight into the given query's criterion list.
     */
    private static void modifyQuery(SearchQuery query, String property) {
        EntityContainer<ExternalRestServicesSettings> servicesSettings = getExternalServicesSettings();
        boolean restricted = servicesSettings.getEntity().isAccessToOrganizationsRestricted();
        // Restricted with no listed organizations adds containerUid equal to null, on containerUid
        // whatever property was passed.
        if (restricted && servicesSettings.getEntity().getExcludedOrganizations().isEmpty()) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.eq("containerUid", null)
            );
        } else if (restricted) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.in(property, servicesSettings.getEntity().getExcludedOrganizations().toArray())
            );
        } else {
            query.getCriteria().getCriterions().addAll(
                    servicesSettings.getEntity().getExcludedOrganizations().stream()
                            .map(ref -> SearchCriterion.ne(property, ref))
                            .collect(Collectors.toList())
            );
        }
    }

    /**
     * The settings are loaded again by their fixed uid on every call.
     */
    private static EntityContainer<ExternalRestServicesSettings> getExternalServicesSettings() {
        return EntityStorage.get().load(ExternalRestServicesSettings.class, "external-rest-services-settings-uid");
    }

    /**
     * The login name is the identity AclHelper checks and rewrites queries for.
     */
    private static String resolveCurrentUser(EntityReference<Person> userRef) {
        EntityContainer<Person> userCtr = EntityStorage.get().resolve(userRef);
        return userCtr.getEntity().getLoginName();
    }
}
