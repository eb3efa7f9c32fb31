/*
 * Runs each long running task on its own daemon thread and keeps the thread and the task in two
 * concurrent maps keyed by task uid until the thread ends. Stopping asks the task to stop and
 * polls for it to leave the registry. It then interrupts the thread and reports whether the thread
 * has died.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.model.assets.LongRunningTaskInfo;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RunningTasksManager {

    final Logger log = LoggerFactory.getLogger(getClass());

    private final ConcurrentHashMap<String, Thread> localRunningThreads = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, LongRunningTask<?>> localRunningTasks = new ConcurrentHashMap<>();

    /**
     * process long running task
     */
    public void startLocalTask(final LongRunningTaskInfo taskInfo, final LongRunningTask<?> task, final LongRunningTask.EventsCallback eventsCallback) {
	Thread thread = new Thread(String.format("LRT_%s", taskInfo.getDescription())) {
	    @Override
	    public void run() {
		try {
		    log.debug("task started " + taskInfo.getUid());
		    // The thread runs with system authorization on LogicalStorage, which the finally block
		    // resets. start blocks until the task finishes.
		    LogicalStorage.get().authorizeAsSystem();
		    task.start(eventsCallback);
		    log.debug(String.format("task %s finished", task.getDescription()));
		} catch (Throwable e) {
		    log.error("exception while executing task " + task.getDescription(), e);
		    eventsCallback.addEvent(null, SystemHelper.createMessage(MessageType.ERROR, Messages.BaseLongRunningTask_onRunningTaskAppearError, e));
		    eventsCallback.taskFinishedWithError(e);
		} finally {
		    // Removal from both maps on every exit is the signal that isStopped waits for.
		    removeTaskFromLocalRegistry(taskInfo.getUid());
		    LogicalStorage.reset();
		}
	    }

	};
	thread.setDaemon(true);
	thread.start();
	localRunningThreads.put(taskInfo.getUid(), thread);
	localRunningTasks.put(taskInfo.getUid(), task);
    }


    private void removeTaskFromLocalRegistry(String taskUid) {
	localRunningThreads.remove(taskUid);
	localRunningTasks.remove(taskUid);
    }

    
    /**
     * delegating stopping process for task if it such task
     */
    public boolean stopLocalTask(LongRunningTaskInfo taskInfo, int stopWaitPeriodInSeconds) throws Exception {
	String uid = taskInfo.getUid();
	LongRunningTask<?> task = localRunningTasks.get(uid);
	// A task not found in the registry counts as already stopped.
	if (task == null) {
	    removeTaskFromLocalRegistry(uid);
	    return true;
	}
	task.stop();
	// wait until its stopped
	isStopped(uid, stopWaitPeriodInSeconds);

	Thread thread = localRunningThreads.get(uid);
	if (thread == null) {
	    removeTaskFromLocalRegistry(uid);
	    return true;
	}

	try {
	    // After the wait, the thread gets an interrupt and one more second. The method returns
	    // true if the thread ended; otherwise it logs the stack trace and returns false. An
	    // exception here, such as an interrupted sleep, removes the entry and reports true.
	    thread.interrupt();
	    Thread.sleep(1000);
	    if (!thread.isAlive()) {
		return true;
	    } else {
		log.debug(String.format("task scheduled by %s at %s is unstoppable: %s, stacktrace:\n%s", taskInfo.getCreatedBy(), taskInfo.getCreated(), taskInfo.getTaskClassName(),
			DebugUtil.getStackTrace(thread)));
		return false;
	    }
	} catch (Exception e) {
	    removeTaskFromLocalRegistry(uid);
	    return true;
	}
    }

    /**
     * Polls every second and returns true once the task leaves the registry, or false once the
     * elapsed whole seconds reach period. With period 0 it still sleeps one second and checks
     * once. Interrupts are logged and polling continues.
     */
    private boolean isStopped(String uid, int period) {
	long start = System.currentTimeMillis();
	while (true) {
	    try {
		Thread.sleep(TimeUnit.SECONDS.toMillis(1));
		if (localRunningTasks.get(uid) == null) {
		    return true;
		}

	    } catch (InterruptedException e) {
		log.error("catched interrupted exception", e);
	    }

	    if (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - start) >= period) {
		return false;
	    }
	}
    }

    /**
     * Only interrupts the registered threads; it neither waits for them nor clears the maps.
     */
    void dipose() {
	for (Thread item : localRunningThreads.values()) {
	    try {
		item.interrupt();
	    } catch (ThreadDeath e) {
		log.error("unable to stop thread " + item.getId(), e);
	    }
	}
    }

    boolean isTaskAlive(String taskUid) {
	Thread thread = localRunningThreads.get(taskUid);
	return thread != null && thread.isAlive();
    }

    LongRunningTask<?> getTask(String taskUid) {
	return localRunningTasks.get(taskUid);
    }

}
