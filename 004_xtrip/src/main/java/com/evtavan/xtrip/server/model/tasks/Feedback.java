/*
 * Reporting channel for a task: completion, failure, informational, warning and error messages,
 * plus a settable error count.
 */
package com.evtavan.xtrip.server.model.tasks;

public interface Feedback {
    void complete(String message);
    void failure(String message);
    void inform(String message);
    
    void warn(String message);

    void error(String message);

    void error(String message, Throwable thr);
    
    void setErrorCount(int value);
    
    int getErrorCount();
}
