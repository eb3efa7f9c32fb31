/*
 * Supplies the compound key used for system-settings indexing of chart-of-accounts settings.
 * FinanceHelper builds the key from the settings' organization alone, so two settings with the
 * same organization produce the same key.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.server.model.standard.index.BasicSystemSettingsIndexHandler;

public class ChartOfAccountSettingsCompoundKeyProvider implements BasicSystemSettingsIndexHandler.SystemSettingsCompaundKeyProvider<ChartOfAccountsSettings> {

    @Override
    public String getCompaundKey(ChartOfAccountsSettings settings) {
        return FinanceHelper.getChartOfAccountsSettingsCompoundKey(settings.getOrganization());
    }
}
