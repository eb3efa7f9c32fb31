/*
 * Checks and resolves the get-transactions request parameters and stores the results in the
 * message context for the step that runs the search. It fails fast with an end-user error, in this
 * order, when the client is missing, the currency code is blank, the currency is unknown, or the
 * client organization cannot be loaded. An agency or a date is stored only when supplied, and an
 * agency that cannot be resolved is left out without any error. When an error is thrown, nothing
 * has yet been written to the context.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.finance.getTransactions;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.DateUtils;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.IBusExtApiV2ContextKeys;
import com.evtavan.xtrip.server.externalApi.extApiV2.common.ExtApiV2CommonConverterHelper;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2Organization;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.finance.ExtApiV2GetTransactionsParams;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;

import java.time.LocalDateTime;

import static com.evtavan.xtrip.common.l10n.model.L10nResourcesManager.getStr;
import static com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.l10n.Messages.ExtApiV2_currencyByCodeNotFound;
import static com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.l10n.Messages.ExtApiV2_failedToLoadProfile;
import static com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.l10n.Messages.ExtApiV2_missingRequiredParameterClient;
import static com.evtavan.xtrip.server.externalApi.extApiV2.corporateData.l10n.Messages.ExtApiV2_missingRequiredParameterCurrency;

public class ExtApiV2LoadGetTransactionsParamsProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        ExtApiV2GetTransactionsParams param = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        ExtApiV2Organization paramAgency = param.getAgency();
        ExtApiV2Organization paramClient = param.getClient();
        String currencyCode = param.getCurrencyCode();
        LocalDateTime startDate = param.getStartDate();
        LocalDateTime endDate = param.getEndDate();

        if (paramClient == null) {
            throw Xeption.forEndUser(getStr(ExtApiV2_missingRequiredParameterClient));
        }
        if (TextUtil.isBlank(currencyCode)) {
            throw Xeption.forEndUser(getStr(ExtApiV2_missingRequiredParameterCurrency));
        }
        // The lookup only proves that the code is known. The resolved CurrencyInfo is not kept,
        // and the later search filters on the request's own code text, upper-cased and trimmed.
        CurrencyInfo currencyInfo = DictHelper.getCurrencyInfoByAnyCode(currencyCode);
        if (currencyInfo == null) {
            throw Xeption.forEndUser(getStr(ExtApiV2_currencyByCodeNotFound, currencyCode));
        }

        // The client is stored only when resolve yields both a container and an entity. The
        // reference text goes into the error so the caller can see which organization failed to
        // load.
        EntityReference<Organization> clientRef = ExtApiV2CommonConverterHelper.findOrganization(paramClient);
        EntityContainer<Organization> client = EntityStorage.get().resolve(clientRef);
        if (client == null || client.getEntity() == null) {
            throw Xeption.forEndUser(getStr(ExtApiV2_failedToLoadProfile, clientRef.toString()));
        } else {
            ctx.putObject(IBusExtApiV2ContextKeys.CLIENT_ORGANIZATION_CONTAINER, client);
            // Unlike the client, an agency that cannot be resolved raises no error. Its key stays
            // unset, so the search then applies no agency filter at all.
            if (paramAgency != null) {
                EntityReference<Organization> agencyRef = ExtApiV2CommonConverterHelper.findOrganization(paramAgency);
                EntityContainer<Organization> agency = EntityStorage.get().resolve(agencyRef);
                if (agency != null && agency.getEntity() != null) {
                    ctx.putObject(IBusExtApiV2ContextKeys.AGENCY_ORGANIZATION_CONTAINER, agency);
                }
            }
            // Dates are converted from LocalDateTime to java.util.Date because the search step
            // reads them as Date. A missing date leaves its key unset, which the search treats as
            // an open bound on that side.
            if (startDate != null) {
                ctx.putObject(IBusExtApiV2ContextKeys.START_DATE, DateUtils.toJavaDate(startDate));
            }
            if (endDate != null) {
                ctx.putObject(IBusExtApiV2ContextKeys.END_DATE, DateUtils.toJavaDate(endDate));
            }
        }

    }
}
