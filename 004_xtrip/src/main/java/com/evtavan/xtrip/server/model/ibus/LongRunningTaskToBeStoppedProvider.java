/*
 * Routes by the task's stop request: it reads the long-running task callback from the context and
 * returns "YES" when isToBeStopped is true, otherwise "NO".
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseRoutingKeyProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class LongRunningTaskToBeStoppedProvider extends BaseRoutingKeyProvider {
    @Override
    public String getRoutingKey(MessageContext context) throws Exception {
        LongRunningTaskCallback callback = context.getMandatoryObject(IBusStandardContextKeys.LONG_RUNNING_TASK_CALLBACK);
        return callback.isToBeStopped() ? "YES" : "NO";
    }
}
