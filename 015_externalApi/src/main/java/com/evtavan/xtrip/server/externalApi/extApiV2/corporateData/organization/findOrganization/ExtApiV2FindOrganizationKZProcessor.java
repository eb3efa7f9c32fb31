/*
 * Handles an external API request that looks up organizations by BIN, optionally narrowed by code,
 * VAT series number and VAT series date. process reads the request parameters and the authorized
 * user from the message context, rejects a blank BIN, and stores what findOrganization returns
 * under the REST result key. findOrganization builds a SearchQuery, runs it through
 * ExtApiV2SecurityHelper.secureSearch with that user, and converts each hit into the response
 * model.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.findOrganization;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2FindOrganizationKZParams;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2OrganizationsInfo;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2FindOrganizationKZProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2FindOrganizationKZParams params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityReference<Person> currentUser = ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER);
        // A null or blank BIN stops the request here with a developer-facing Xeption, before any
        // query is built.
        if (TextUtil.isBlank(params.getBin()))
            throw Xeption.forDeveloper("Missing BIN");
        ctx.putObject(IBusRestContextKeys.REST_RESULT, findOrganization(params.getCode(), params.getBin(), params.getVatSeriesNumber(), params.getVatSeriesDate(), currentUser));
    }

    private ExtApiV2OrganizationsInfo findOrganization(String code, String bin,
                                                        String vatSeriesNumber, LocalDate vatSeriesDate,
                                                        EntityReference<Person> currentUser) throws Exception {
        SearchQuery query = new SearchQuery();
        // The BIN criterion is always present; each optional criterion below joins the same list
        // only when supplied, so a request with just a BIN gives a one-criterion query.
        query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.bin.name(), bin));
        // A null or blank code is skipped, as is a blank VAT series number below.
        if (TextUtil.nonBlank(code))
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), code));
        if (TextUtil.nonBlank(vatSeriesNumber))
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.vatSeriesNumber.name(), vatSeriesNumber));
        // The LocalDate is turned into the value DateUtils.toJavaDate returns before it becomes
        // the criterion value.
        if (vatSeriesDate != null)
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.vatSeriesDate.name(), DateUtils.toJavaDate(vatSeriesDate)));

        List<OrganizationIndex> searchResult = ExtApiV2SecurityHelper.secureSearch(currentUser, OrganizationIndex.class, query);
        ExtApiV2OrganizationsInfo result = new ExtApiV2OrganizationsInfo();
        // Each index hit is mapped to an organization info in search order; no hits gives an empty
        // organizations list, not an error.
        result.getOrganizations().addAll(searchResult.stream().map(ExtApiV2OrganizationHelper::convertOrganizationIndex2OrganizationInfo).collect(Collectors.toList()));
        return result;
    }
}
