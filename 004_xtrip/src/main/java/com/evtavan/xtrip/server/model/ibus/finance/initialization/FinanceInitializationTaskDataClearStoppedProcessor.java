/*
 * Clears the stopped flag on the context's task data, which is required there. A run that resumes
 * from a stopped state then reads as not stopped when the stopped routing key is checked later.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceInitializationTaskDataClearStoppedProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        FinanceInitializationTaskData financeInitializationTaskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        financeInitializationTaskData.setStopped(false);
        log.debug("clean stopped flag");
    }
}
