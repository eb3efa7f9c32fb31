/*
 * Sets the first-pass flag to TRUE so that the next before call of
 * LongRunningTaskUpdateProgressAdvice resets its counters and reads the size again.
 */
package com.evtavan.xtrip.server.model.ibus;

import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

public class LongRunningTaskResetFirsPassKeyProcessor extends BaseProcessor {
    @Override
    public void process(MessageContext ctx) throws Exception {
        ctx.putObject(IBusStandardContextKeys.LONG_RUNNING_TASK_FIRST_PASS, Boolean.TRUE);
    }
}
