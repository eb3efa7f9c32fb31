/*
 * Returns the reason codes of the organization named in the request. The codes can be narrowed to
 * one type. Codes without a usable name or type are never returned.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getReasonCodes;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2RestReasonCode;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.statistic.ExtApiV2GetReasonCodesParam;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;
import java.util.stream.Collectors;

public class ExtApiV2GetOrganizationReasonCodesProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2GetReasonCodesParam param = (ExtApiV2GetReasonCodesParam) ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> orgCtr = ExtApiV2OrganizationHelper.loadOrganization(param.getOrganizationUid());
        ExtApiV2OrganizationValidationHelper.validateOrganization(orgCtr);
        // The first filter drops codes with a blank name or a null type. The second filter keeps
        // every code when no type is requested; otherwise it keeps codes whose type is the same
        // object as the requested one (==). For example, a request with no type returns every
        // named, typed code.
        List<ExtApiV2RestReasonCode> result = orgCtr.getEntity()
                .getReasonCodes()
                .stream()
                .filter(rc -> TextUtil.nonBlank(rc.getName()) && rc.getType() != null)
                .filter(rc -> param.getType() == null || param.getType() == rc.getType())
                .map(ExtApiV2CommonConverterHelper::convertReasonCode2Rest)
                .collect(Collectors.toList());
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

}
