/*
 * Turns an external stop request into task state. It asks the long-running task callback whether
 * the task is to be stopped and, if so, sets the stopped flag on the context's task data.
 * Otherwise the flag is left as it was, so this step never undoes an earlier stop.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.ibus.LongRunningTaskCallback;

public class FinanceInitializationTaskDataHandleStopRequestProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        LongRunningTaskCallback callback = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        FinanceInitializationTaskData financeInitializationTaskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        if (callback.isToBeStopped()) {
            financeInitializationTaskData.setStopped(true);
            log.debug("stop request handled succesfully");
        }
    }
}
