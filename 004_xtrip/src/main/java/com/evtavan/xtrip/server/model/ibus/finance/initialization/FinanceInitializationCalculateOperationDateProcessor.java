/*
 * Sets the operation date for a finance initialization run and publishes it in the message context
 * under OPERATION_DATE. If the long-running task data is marked stopped, the date already stored
 * in that task data is reused. Otherwise the date is today minus the largest balances depth among
 * all chart of accounts settings, with the time cleared. That new date is also written back into
 * the task data, so the stopped branch can read it on a later pass.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ChartOfAccountsSettings;
import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskData;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Date;
import java.util.List;

public class FinanceInitializationCalculateOperationDateProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext context) throws Exception {
        FinanceInitializationTaskData financeInitializationTaskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        if (financeInitializationTaskData.isStopped()) {
            context.putObject(IBusFinanceContextKeys.OPERATION_DATE, financeInitializationTaskData.getOperationDate());
            log.debug("operation date found " + financeInitializationTaskData.getOperationDate());
        } else {
            // Starting at zero means the date falls back to today when no settings are found or
            // none of them resolve.
            int balancesDepth = 0;
            SearchQuery query = new SearchQuery();
            // Restricts the settings index search to entries whose entityType is the
            // ChartOfAccountsSettings class name; the cast below relies on this filter.
            query.getCriteria().getCriterions().add(SearchCriterion.eq("entityType", ChartOfAccountsSettings.class.getName()));
            List<BasicSystemSettingsIndex> basicSystemSettingsIndexes = EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData();
            for (BasicSystemSettingsIndex basicSystemSettingsIndex : basicSystemSettingsIndexes) {
                EntityContainer<BaseSystemSettings> baseSystemSettingsContainer = EntityStorage.get().resolve(basicSystemSettingsIndex.getSource());
                // Index entries whose source no longer resolves are skipped and do not affect the
                // depth.
                if (baseSystemSettingsContainer != null) {
                    ChartOfAccountsSettings chartOfAccountsSettings = (ChartOfAccountsSettings) baseSystemSettingsContainer.getEntity();
                    balancesDepth = Math.max(balancesDepth, chartOfAccountsSettings.getBalancesDepth());
                }
            }
            Date date = new Date();
            // The deepest setting wins. With depths of 3 and 7, the date moves 7 days back.
            date = MiscUtil.addDaysToDate(date, -balancesDepth);
            date = MiscUtil.clearTime(date);
            context.putObject(IBusFinanceContextKeys.OPERATION_DATE, date);
            financeInitializationTaskData.setOperationDate(date);
            log.debug("operation date created " + financeInitializationTaskData.getOperationDate());
        }
    }
}
