/*
 * Returns an organization's bank cards. The organization is loaded by the request uid and passed
 * through the validation helper. Its cards are then converted to the REST form, and the list is
 * stored under REST_RESULT.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.getOrganizationBankCards;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.organization.ExtApiV2OrganizationValidationHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2BankCard;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2StandardGetMethodParam;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class ExtApiV2GetOrganizationBankCardsProcessor extends BaseProcessor {

    @Override
    public void process(final MessageContext ctx) throws Exception {
        ExtApiV2StandardGetMethodParam params = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        EntityContainer<Organization> orgCtr = ExtApiV2OrganizationHelper.loadOrganization(params.getUid());
        ExtApiV2OrganizationValidationHelper.validateOrganization(orgCtr);
        // Null cards and cards with a blank cirUid are skipped, and the rest keep the
        // organization's order. An organization with no usable cards yields an empty list rather
        // than an error.
        List<ExtApiV2BankCard> result = orgCtr.getEntity().getCards().stream()
                .filter(Objects::nonNull)
                .filter(card -> TextUtil.nonBlank(card.getCirUid()))
                .map(ExtApiV2CommonConverterHelper::convertBankCard2Rest)
                .collect(Collectors.toList());
        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }
}
