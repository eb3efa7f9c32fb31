package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.BaseScheduledTask;

/**
 * This task is for launching long running tasks in appropriate moments.
 */
public class LongRunningTaskLauncherTask extends BaseScheduledTask {

    /**
     * System task, run periodically to let the manager start or resume due tasks.
     */
    @Override
    protected boolean isSystem() {
	return true;
    }

    @Override
    protected void doJob() throws Exception {
	Environment.getPublished(LongRunningTasksManager.class).updateRunningTasks();
    }

}
