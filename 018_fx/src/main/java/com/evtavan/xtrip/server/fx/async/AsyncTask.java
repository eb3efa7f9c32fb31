package com.evtavan.xtrip.server.fx.async;

/**
 * A task the desktop client starts on the server, run with its parameters; it reports its progress
 * and messages through the callback and returns its result.
 */
public interface AsyncTask<P, R> {

    R execute(P parameters, TaskExecutionCallback callback) throws Exception;

    /**
     * Throws when the task's thread was interrupted (the task was stopped), leaving the flag set.
     */
    default void checkInterrupted() throws InterruptedException {
        // isInterrupted, unlike Thread.interrupted, leaves the flag set, so later blocking calls
        // in the task still see the stop.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
    }
}
