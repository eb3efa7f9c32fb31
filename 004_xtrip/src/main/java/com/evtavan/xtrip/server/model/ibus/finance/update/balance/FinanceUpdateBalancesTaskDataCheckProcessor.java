/*
 * Makes sure the context holds task data for the balance update. It stores a new empty
 * FinanceUpdateBalancesTaskData when none is present and leaves existing data as it is. Later
 * steps read this object as mandatory, so this step has to run before them.
 */
package com.evtavan.xtrip.server.model.ibus.finance.update.balance;

import com.evtavan.xtrip.common.model.finance.FinanceUpdateBalancesTaskData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceUpdateBalancesTaskDataCheckProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        FinanceUpdateBalancesTaskData taskData = (FinanceUpdateBalancesTaskData) context.getObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        if (taskData == null) {
            taskData = new FinanceUpdateBalancesTaskData();
            context.putObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA, taskData);
            log.debug("task data created");
        }
    }
}
