/*
 * Skeleton for server tasks that run until told to stop. start hands the work to the subclass's
 * doJob. stop and abort only raise a volatile flag, which doJob is expected to poll through
 * isToBeStopped. The info, warn and error helpers turn text into events on the EventsCallback. By
 * default the task is indefinite and a singleton, is kept after stop, and has a 10 second stop
 * timeout.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.server.model.tasks.LongRunningTask;
import com.evtavan.xtrip.server.model.tasks.TaskController;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseLongRunningTask<T extends Serializable> implements LongRunningTask<T>, TaskController {
    protected final transient Logger log = LoggerFactory.getLogger(getClass());

    /**
     * The controlling thread writes this flag and the job thread reads it, hence volatile.
     */
    private volatile boolean toBeStopped = false;

    @Override
    public void start(EventsCallback callback) throws Exception {
        // If doJob returns without calling taskFinished on the callback and no stop was requested,
        // a stack trace incident is logged. Any Throwable is reported and rethrown unchanged,
        // which Java's precise rethrow allows under the Exception clause.
        try {
            doJob(callback);
            if (!callback.wasFinished() && !toBeStopped) {
                IncidentsLog.reportStackTrace("task wasn't finished " + getClass().getName());
            }
        } catch (Throwable t) {
            IncidentsLog.reportException("failed executing long running task", t);
            throw t;
        }
    }

    @Override
    public void stop() throws Exception {
        toBeStopped = true;
    }

    @Override
    public void abort() throws Exception {
        stop();
    }

    @Override
    public boolean isToBeStopped() {
        return toBeStopped;
    }

    @Override
    public boolean isIndefinite() {
        return true;
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    public boolean isDeleteAfterStop() {
        return false;
    }

    @Override
    public int getStopTimeoutInSeconds() {
        return 10;
    }

    protected abstract void doJob(EventsCallback callback) throws Exception;

    protected void info(EventsCallback callback, String msg, Object... parameters) {
        callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, msg, parameters));
    }

    protected void warn(EventsCallback callback, String msg, Object... parameters) {
        callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, msg, parameters));
    }

    protected void error(EventsCallback callback, Throwable e, String msg, Object... parameters) {
        callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, msg, e, parameters));
    }

}
