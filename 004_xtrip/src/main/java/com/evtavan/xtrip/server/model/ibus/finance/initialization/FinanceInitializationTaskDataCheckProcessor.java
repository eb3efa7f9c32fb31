/*
 * Makes sure the context holds finance initialization task data before the run goes on. Existing
 * data is kept only when it is marked stopped, so a stopped run resumes with its recorded state.
 * Missing data, or data from a run that was not stopped, is replaced by a fresh instance stored
 * under the same key.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class FinanceInitializationTaskDataCheckProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext context) throws Exception {
        FinanceInitializationTaskData financeInitializationTaskData = context.getObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        if (financeInitializationTaskData == null || !financeInitializationTaskData.isStopped()) {
            financeInitializationTaskData = new FinanceInitializationTaskData();
            context.putObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA, financeInitializationTaskData);
            log.debug("task data created");
        }
    }
}
