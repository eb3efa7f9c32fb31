package com.evtavan.xtrip.common.async;

import com.evtavan.xtrip.common.Environment;

/**
 * Runs commands asynchronously; the implementation is published in the Environment.
 */
public abstract class AsyncExecutor {

    public static AsyncExecutor get() {
        // Null when no executor is published. A subclass published under its own class is still
        // found.
        return Environment.getPublished(AsyncExecutor.class);
    }

    public abstract void execute(String owner, AsyncCommand command, AsyncCommandOption... options);
}
