/*
 * Finds references to the organizations that a current organization may pick as clients, for a
 * given user. getCorporateClients picks a base query by the current organization's type, may add a
 * case-insensitive short-name filter, and sets the limit. It then runs the query through the
 * security helper's search for that user and maps each index hit to its source reference. Each
 * private builder returns a new SearchQuery holding one criterion, so the caller can append more
 * criteria to its list.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getOrganizations;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;

import java.util.List;
import java.util.stream.Collectors;

class ExtApiV2CorporateClientHelper {

    static List<EntityReference<Organization>> getCorporateClients(EntityContainer<Organization> currentOrganization,
                                                                   EntityReference<Person> userRef,
                                                                   String searchPattern,
                                                                   int limit) throws Exception {
        // An organization whose types include AGENCY gets the supplier-based query; every other
        // organization gets the holding-based query.
        SearchQuery query = currentOrganization.getEntity().getTypes().contains(OrganizationType.AGENCY) ?
                getCorporateClientsForAgencyQuery(currentOrganization) :
                getHoldingCompaniesForCorporateClientQuery(currentOrganization);

        // A null or blank pattern adds no filter. Otherwise the pattern "abc" becomes ilike
        // "%abc%" on shortName, which matches the text anywhere in the name.
        if (TextUtil.nonBlank(searchPattern)) {
            query.getCriteria().getCriterions().add(
                    SearchCriterion.ilike(OrganizationIndex.Property.shortName.name(), "%" + searchPattern + "%")
            );
        }
        query.setLimit(limit);
        // The search returns OrganizationIndex entries; getSource turns each one into the
        // organization reference that is returned.
        return ExtApiV2SecurityHelper.secureSearch(userRef, OrganizationIndex.class, query)
                .stream().map(OrganizationIndex::getSource)
                .collect(Collectors.toList());
    }

    /**
     * Matches organizations whose supplierUids contain this agency's uid. When the
     * RETAIL_PROFILE_CODE preference is non-blank, an OR also matches the organization with that
     * code. The lookup default is null, so an unset preference falls to the single criterion.
     */
    private static SearchQuery getCorporateClientsForAgencyQuery(EntityContainer<Organization> organization) {
        SearchQuery query = new SearchQuery();
        String defaultRetailProfileCode = DictHelper.getPreferenceValue(PreferenceKey.RETAIL_PROFILE_CODE, null);
        query.getCriteria().getCriterions().add(TextUtil.nonBlank(defaultRetailProfileCode)
                ?
                SearchCriterion.or(SearchCriterion.contains(OrganizationIndex.Property.supplierUids.name(), organization.getUid()),
                        SearchCriterion.eq(OrganizationIndex.Property.code.name(), defaultRetailProfileCode))
                : SearchCriterion.contains(OrganizationIndex.Property.supplierUids.name(), organization.getUid())
        );
        return query;
    }

    /**
     * With a holding set, matches every organization indexed with the same holding. Without one,
     * matches only the organization itself by its containerUid.
     */
    private static SearchQuery getHoldingCompaniesForCorporateClientQuery(EntityContainer<Organization> organization) {
        SearchQuery query = new SearchQuery();
        query.getCriteria().getCriterions().add(organization.getEntity().getHolding() != null ?
                SearchCriterion.eq(OrganizationIndex.Property.holding.toString(), organization.getEntity().getHolding())
                : SearchCriterion.eq("containerUid", organization.toReference()));
        return query;
    }
}
