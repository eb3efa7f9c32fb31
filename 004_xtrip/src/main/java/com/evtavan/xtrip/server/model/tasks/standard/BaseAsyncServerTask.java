/*
 * Base for async server tasks: a per-class logger that is left out of serialization, plus a
 * volatile stop flag that stop() sets and subclasses poll through isToBeStopped() to end work
 * cooperatively.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.server.model.tasks.AsyncServerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseAsyncServerTask implements AsyncServerTask {
    protected final transient Logger log = LoggerFactory.getLogger(getClass());
    private volatile boolean toBeStopped = false;

    @Override
    public void stop() throws Exception {
        synchronized (this) {
            toBeStopped = true;
        }
    }

    protected boolean isToBeStopped() {
        synchronized (this) {
            return toBeStopped;
        }
    }
}
