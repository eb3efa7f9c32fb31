/*
 * Routes a message on the task data's stopped flag, answering "YES" when it is set and "NO"
 * otherwise. The task data must already be in the context, and the chosen branch is logged.
 */
package com.evtavan.xtrip.server.model.ibus.finance.initialization;

import com.evtavan.xtrip.common.model.finance.FinanceInitializationTaskData;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FinanceInitializationTaskDataStoppedRoutingKeyProvider extends BaseRoutingKeyProvider {

    /**
     * The logger is named after the runtime class, so a subclass logs under its own name.
     */
    private final transient Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        FinanceInitializationTaskData financeInitializationTaskData = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_DATA);
        log.debug(financeInitializationTaskData.isStopped() ? "task is stopped" : "task is not stopped");
        return financeInitializationTaskData.isStopped() ? "YES" : "NO";
    }
}
