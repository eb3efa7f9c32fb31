package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.l10n.model.L10nMessage;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.util.XSerializable;

import java.io.Serializable;

/**
 * A task run by the long running task manager; settings type T has to be Serializable.
 */
public interface LongRunningTask<T extends Serializable> extends XSerializable {
    /**
     * Method starts LRT and will return when task has completed execution
     */
    public void start(EventsCallback evtCallback) throws Exception;

    /**
     * Method should initiate stopping task (set task state etc.), task itself
     * should determine when (how often) it should check task state and stop if
     * needed
     */
    public void stop() throws Exception;

    /**
     * Method which initiate abort process of task
     */
    public void abort() throws Exception;
    
    /**
     * Method to configure task instance with user defined settings
     */
    public void configure(T settings) throws Exception;

    /**
     * Indicates type of task. Indefinite tasks are tasks which should be run
     * continuously in an infinite loop, so they cannot be scheduled by user, only
     * by task manager itself.
     * 
     * @return True if task is indefinite, false otherwise.
     */
    public boolean isIndefinite();
    
    /**
     * only for indefinite task. wheither task may be registered for each created application server. if singletask, it will be registered only once time
     */
    public boolean isSingleton();
    
    /**
     * indicates either delete task after task stopped
     */
    public boolean isDeleteAfterStop();

    /**
     * Returns task description
     */
    public L10nMessage getDescription();

    /**
     * Returns timeout for stopping task
     */
    public int getStopTimeoutInSeconds();

    /**
     * Callback interact process for client to recieve reports from task
     */
    public interface EventsCallback {
	/**
	 * Add message from task
	 */
	void addEvent(String docId, Message message);

	/**
	 * Task may update its progress using this method
	 * 
	 * @param progress
	 *            (0-100)
	 */
	void updateProgress(byte progress);

	/**
	 * By default an error finish is handled the same as a normal finish.
	 */
	default void taskFinishedWithError(Throwable t) {
	    taskFinished();
	}

	void taskFinished();

	/**
	 * check either call to #taskFinished has been called
	 */
	default boolean wasFinished() {
	    // The default always answers false, so only callbacks that override it can report a
	    // finish.
	    return false;
	}
    }
}
