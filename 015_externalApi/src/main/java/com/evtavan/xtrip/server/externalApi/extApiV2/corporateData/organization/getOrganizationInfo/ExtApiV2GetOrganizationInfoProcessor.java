/*
 * Returns summary info for one organization, found either by uid or by code. A non-blank uid wins
 * and loads the organization directly. Otherwise a non-blank code is searched in the organization
 * index through the security helper for the authorized user, and the first hit's source is
 * resolved. The found container is validated and converted, and the result is stored under
 * REST_RESULT.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getOrganizationInfo;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardGetMethodParam;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;

public class ExtApiV2GetOrganizationInfoProcessor extends BaseProcessor {

    @Override
    public void process(final MessageContext ctx) throws Exception {
        ExtApiV2StandardGetMethodParam params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> orgCtr = null;
        // When both uid and code are given, only the uid is used and the code is ignored.
        if (TextUtil.nonBlank(params.getUid())) {
            orgCtr = ExtApiV2OrganizationHelper.loadOrganization(params.getUid());
        } else if (TextUtil.nonBlank(params.getCode())) {
            // The authorized user is read only on the code path. The uid path loads the
            // organization without this user-scoped search.
            EntityReference<Person> currentUser = ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER);
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.code.name(), params.getCode()));
            List<OrganizationIndex> indices = ExtApiV2SecurityHelper.secureSearch(currentUser, OrganizationIndex.class, query);
            if (indices.isEmpty()) {
                throw Xeption.forEndUser("Can't find organization");
            }
            // If several indexed organizations share the code, only the first one the search
            // returns is used.
            orgCtr = EntityStorage.get().resolve(indices.get(0).getSource());
        }
        // Covers the case where both uid and code are blank, and a load or resolve that gives
        // null. Each gets the same end-user message as an empty search.
        if (orgCtr == null) {
            throw Xeption.forEndUser("Can't find organization");
        }
        ExtApiV2OrganizationValidationHelper.validateOrganization(orgCtr);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, ExtApiV2OrganizationHelper.convertOrganization2OrganizationInfo(orgCtr));
    }
}
