/*
 * Works out the operation date for finance creation and stores it in the context under the
 * operation date key for later steps. The date is the current date moved back by the
 * organization's configured balances depth in days, with the time of day cleared.
 */
package com.evtavan.xtrip.server.model.ibus.finance.create;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;

public class FinanceCreateCalculateOperationDateProcessor extends BaseProcessor {

    public void process(MessageContext context) throws Exception {
        EntityReference<Organization> organization = context.getMandatoryObject(IBusFinanceContextKeys.ORGANIZATION_REFERENCE);

        // The depth stays zero when the organization has no chart of accounts settings, which
        // gives today's date.
        int balancesDepth = 0;

        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = EntityStorage.get().resolve(FinanceHelper.getChartOfAccountsSettings(organization, false));
        if (chartOfAccountsSettingsContainer != null) {
            ChartOfAccountsSettings chartOfAccountsSettings = chartOfAccountsSettingsContainer.getEntity();
            // Taking the maximum with zero keeps a negative configured depth from moving the date
            // forward.
            balancesDepth = Math.max(balancesDepth, chartOfAccountsSettings.getBalancesDepth());
        }

        Date date = new Date();
        // For example, with a depth of 3, a run at 14:30 yields the start of the day three days
        // earlier.
        date = MiscUtil.addDaysToDate(date, -balancesDepth);
        date = MiscUtil.clearTime(date);
        context.putObject(IBusFinanceContextKeys.OPERATION_DATE, date);

        log.debug("operation date created " + date);
    }
}
