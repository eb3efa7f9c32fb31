/*
 * Sends each Feedback message to the given logger and, when a callback has been set, also to the
 * task's EventsCallback as a typed message. Without a callback, only logging happens. Both error
 * overloads increment an atomic counter that can also be set or read directly.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;

import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;

public class FeedbackImpl implements Feedback {

    private LongRunningTask.EventsCallback callback;
    private final Logger log;
    /**
     * Counts only calls to the two error methods; failure and warn leave it unchanged.
     */
    private final AtomicInteger errorCount = new AtomicInteger();

    public FeedbackImpl(Logger log) {
	this.log = log;
    }

    @Override
    public void complete(String message) {
	if (callback != null) {
	    // Progress is set to 100 before the optional final message and the taskFinished call, so
	    // listeners see full progress before the finish.
	    callback.updateProgress((byte) 100);
	    if (message != null)
		callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, message));
	    callback.taskFinished();
	}
	if (message != null)
	    log.debug(message);
    }

    @Override
    public void failure(String message) {
	if (callback != null) {
	    // Unlike complete, failure adds the message event even when the message is null, and it
	    // does not set progress.
	    callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, message));
	    callback.taskFinished();
	}
	log.error(message);
    }

    @Override
    public void inform(String message) {
	log.info(message);
	if (callback != null)
	    callback.addEvent(null, SystemHelper.createMessage(MessageType.MESSAGE, message));
    }

    @Override
    public void warn(String message) {
	log.warn(message);
	if (callback != null)
	    callback.addEvent(null, SystemHelper.createMessage(MessageType.WARNING, message));
    }

    @Override
    public void error(String message) {
	errorCount.incrementAndGet();
	log.error(message);
	if (callback != null)
	    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, message));
    }

    @Override
    public void error(String message, Throwable thr) {
	errorCount.incrementAndGet();
	log.error(message, thr);
	if (callback != null)
	    callback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, message, thr));
    }

    @Override
    public void setErrorCount(int value) {
	errorCount.set(value);
    }

    @Override
    public int getErrorCount() {
	return errorCount.get();
    }

    public void setCallback(LongRunningTask.EventsCallback callback) {
	this.callback = callback;
    }

    public LongRunningTask.EventsCallback getCallback() {
	return callback;
    }

}
