/*
 * Routes on whether a chart-of-accounts settings container is present in the context. It answers
 * YES when one is found and NO when the lookup returns null, so the flow can branch around steps
 * that need the settings.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceUpdateBalancesChartOfAccountSettingsExistsRoutingKeyProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        EntityContainer<ChartOfAccountsSettings> chartOfAccountsSettingsContainer = context.getObject(IBusFinanceContextKeys.CHART_OF_ACCOUNTS_SETTINGS_CONTAINER);
        return chartOfAccountsSettingsContainer != null ? "YES" : "NO";
    }
}
