/*
 * Contract for a background server task: execute runs it with a progress and message callback and
 * returns a result, and stop is asked to end it.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.model.system.Message;

public interface AsyncServerTask {
    Object execute(Callback callback, Object parameters) throws Exception;

    void stop() throws Exception;

    interface Callback {
        void updateProgress(byte progress, String message);

        void addMessage(Message message);
    }
}
