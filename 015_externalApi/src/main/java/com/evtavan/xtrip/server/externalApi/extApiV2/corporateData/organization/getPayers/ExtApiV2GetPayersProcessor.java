/*
 * Returns the payers of the organization named by the request uid. The organization is loaded and
 * validated first. Its payer references are then filtered, resolved and converted to organization
 * info objects, and the list is stored as REST_RESULT.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getPayers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardGetMethodParam;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.organization.ExtApiV2OrganizationInfo;
import com.evtavan.xtrip.server.externalApi.security.ExtApiV2SecurityHelper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ExtApiV2GetPayersProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2StandardGetMethodParam params = (ExtApiV2StandardGetMethodParam) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> orgCtr = ExtApiV2OrganizationHelper.loadOrganization(params.getUid());
        // Validation runs before the search, so payers are only read from an organization that
        // passed it.
        ExtApiV2OrganizationValidationHelper.validateOrganization(orgCtr);
        ctx.putObject(IBusRestContextKeys.REST_RESULT, searchPayers(orgCtr));
    }

    /**
     * The restriction check runs on the reference before resolve, so a restricted payer is never
     * loaded. References that resolve to null are dropped. The order of the organization's payer
     * list is kept.
     */
    private List<ExtApiV2OrganizationInfo> searchPayers(EntityContainer<Organization> orgCtr) {
        return orgCtr.getEntity()
                     .getPayers()
                     .stream()
                     .filter(payerRef -> !ExtApiV2SecurityHelper.isOrganizationRestricted(payerRef))
                     .map(payerRef -> EntityStorage.get().resolve(payerRef))
                     .filter(Objects::nonNull)
                     .map(ExtApiV2OrganizationHelper::convertOrganization2OrganizationInfo)
                     .collect(Collectors.toList());
    }
}
