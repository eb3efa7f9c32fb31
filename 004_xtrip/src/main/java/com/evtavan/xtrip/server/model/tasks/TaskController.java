/*
 * Exposes one boolean check, isToBeStopped, for callers to poll.
 */
package com.evtavan.xtrip.server.model.tasks;

public interface TaskController {
    boolean isToBeStopped();
}
