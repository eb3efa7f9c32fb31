/*
 * Resolves the chart-of-accounts settings for the context's mandatory organization reference
 * through entity storage and puts the result into the context for later steps.
 */
package com.evtavan.xtrip.server.model.ibus.finance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceLoadOrganizationChartOfAccountsSettingsProcessor
        extends BaseProcessor {


    @SuppressWarnings("unchecked")
    @Override
    public void process(MessageContext context) throws Exception {
        // resolve settings
        EntityReference<Organization> organizationReference = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = EntityStorage.get().resolve(
                FinanceHelper.getChartOfAccountsSettings(organizationReference, false));
        // Stored under CHART_OF_ACCOUNTS_SETTINGS_CONTAINER, and any earlier value under that key
        // is overwritten.
        context.putObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER, chartOfAccountsSettingsContainer);
    }




}
