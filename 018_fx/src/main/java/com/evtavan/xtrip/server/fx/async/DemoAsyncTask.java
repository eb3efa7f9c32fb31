/*
 * Reports progress through the callback to demonstrate the async task contract: a start message,
 * ten one-second stages, a finish message, then a fixed result string.
 */
package com.evtavan.xtrip.server.fx.async;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;

public class DemoAsyncTask implements AsyncTask<Void, String> {
    
    @Override
    public String execute(Void parameters, TaskExecutionCallback callback) throws Exception {
        callback.addMessages(SystemHelper.createMessage(MessageType.MESSAGE, "async demo task started"));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(1000);
            // Progress is sent after each sleep as 0, 10, … 90 for stages 0 to 9.
            callback.setProgress((byte) (10*i), "stage "+i);
        }
        callback.addMessages(SystemHelper.createMessage(MessageType.MESSAGE, "async demo task finished"));
        return "demo task result";
    }

}
