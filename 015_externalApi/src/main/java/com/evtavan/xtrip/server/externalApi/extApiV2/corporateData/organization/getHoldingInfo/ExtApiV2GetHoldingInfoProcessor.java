/*
 * Lists the organizations belonging to a holding. The request uid becomes an equality criterion on
 * the holding property of the organization index. The search runs through the security helper,
 * scoped to the authorized user, and each index found is converted and appended to the holding
 * info under REST_RESULT. A blank uid ends the call with an end-user error.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getHoldingInfo;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardGetMethodParam;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2HoldingInfo;
import com.evtavan.xtrip.server.externalApi.model.IBusExternalApiContextKeys;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.IbusHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2GetHoldingInfoProcessor extends BaseProcessor {

    @Override
    public void process(final MessageContext ctx) throws Exception {
        ExtApiV2StandardGetMethodParam params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);

        // access is restricted by secureSearch for this user :
        EntityReference<Person> personReference = ctx.getMandatoryObject(IBusExternalApiContextKeys.AUTHORIZED_USER);

        // Takes the holding info under REST_RESULT, with ExtApiV2HoldingInfo::new as the supplier.
        // Organizations are added to this object in place, and this method does not put it back
        // into the context.
        ExtApiV2HoldingInfo info = IbusHelper.getObjectN(ctx, IBusRestContextKeys.REST_RESULT, ExtApiV2HoldingInfo::new);
        if (TextUtil.nonBlank(params.getUid())) {
            // load the holding's organizations by index :
            SearchQuery query = new SearchQuery();
            query.getCriteria().getCriterions().add(SearchCriterion.eq(OrganizationIndex.Property.holding.name(),
                    params.getUid()));
            // Only organizations this user may see are returned. No match gives an empty list and
            // an info with no organizations added, not an error.
            List<OrganizationIndex> organizationIndices = ExtApiV2SecurityHelper.secureSearch(personReference, OrganizationIndex.class, query);
            // Converted organizations are appended, so any organizations already on the info
            // object stay in front of them.
            info.getOrganizations().addAll(organizationIndices.stream().map(ExtApiV2OrganizationHelper::convertOrganizationIndex2OrganizationInfo)
                    .collect(Collectors.toList()));
        } else {
            // Reached for a null or blank uid, after the result object has already been obtained.
            throw Xeption.forEndUser("Missing uid");
        }

    }

}
