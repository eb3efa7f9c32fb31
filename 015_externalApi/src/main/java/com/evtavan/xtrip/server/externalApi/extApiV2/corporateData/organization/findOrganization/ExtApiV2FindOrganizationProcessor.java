/*
 * Handles an external API request that looks up organizations by INN and KPP, optionally narrowed
 * by code. process reads the request parameters and the authorized user from the message context,
 * rejects the request when INN or KPP is blank, and stores what findOrganization returns under the
 * REST result key. findOrganization builds a SearchQuery, runs it through
 * ExtApiV2SecurityHelper.secureSearch with that user, and converts each hit.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.findOrganization;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2FindOrganizationParams;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2OrganizationsInfo;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2FindOrganizationProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2FindOrganizationParams params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityReference<Person> currentUser = ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER);
        // Both INN and KPP must be non-blank; if either is null or blank the request fails with a
        // developer-facing Xeption and no search runs.
        if (TextUtil.isBlank(params.getInn()) || TextUtil.isBlank(params.getKpp()))
            throw Xeption.forDeveloper("Missing required field");
        ctx.putObject(IBusRestContextKeys.REST_RESULT, findOrganization(params.getCode(), params.getInn(), params.getKpp(), currentUser));
    }

    private ExtApiV2OrganizationsInfo findOrganization(String code, String inn, String kpp,
                                                        EntityReference<Person> currentUser) throws Exception {
        SearchQuery query = new SearchQuery();
        // KPP and INN go in as one and-combined criterion, with the INN value matched against the
        // registrationId property.
        query.getCriteria().getCriterions().add(SearchCriterion.and(
                SearchCriterion.eq(OrganizationIndex.Property.kpp.name(), kpp),
                SearchCriterion.eq(OrganizationIndex.Property.registrationId.name(), inn)
        ));
        // Code is optional and is added as a separate criterion only when non-blank.
        if (TextUtil.nonBlank(code))
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
        List<OrganizationIndex> searchResult = ExtApiV2SecurityHelper.secureSearch(currentUser, OrganizationIndex.class, query);
        ExtApiV2OrganizationsInfo result = new ExtApiV2OrganizationsInfo();
        // Hits are converted in search order; an empty search result gives an empty organizations
        // list.
        result.getOrganizations().addAll(searchResult.stream().map(ExtApiV2OrganizationHelper::convertOrganizationIndex2OrganizationInfo).collect(Collectors.toList()));
        return result;
    }
}
