package com.evtavan.xtrip.server.fx.async;

import com.evtavan.xtrip.common.model.system.Message;

import java.util.Collection;

/**
 * What a running AsyncTask reports to the one who started it: its progress (0 to 100, with the
 * stage) and its messages.
 */
public interface TaskExecutionCallback {

    /**
     * A byte holds -128 to 127, so 0 to 100 fits; nothing here enforces that range.
     */
    void setProgress(byte progress, String stage) throws Exception;

    void addMessages(Message... messages) throws Exception;

    void addMessages(Collection<Message> messages) throws Exception;
}
