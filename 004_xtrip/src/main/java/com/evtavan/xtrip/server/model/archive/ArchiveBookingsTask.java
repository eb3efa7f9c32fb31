/*
 * Scheduled entry point for booking archiving. Each run builds a configuration with a single
 * worker thread and queues ArchiveBookingsLongRunningTask with the published
 * LongRunningTasksManager, so the archiving itself runs as a separate long-running task.
 */
package com.evtavan.xtrip.server.model.archive;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.archive.ArchiveBookingsLongRunningTaskConfiguration;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;

/**
 * задача по расписанию которая запускает процедуру архивации броней
 */
public class ArchiveBookingsTask extends BaseScheduledTask {
    @Override
    protected void doJob() throws Exception {
        ArchiveBookingsLongRunningTaskConfiguration config = new ArchiveBookingsLongRunningTaskConfiguration();
        config.setThreadsCount(1);
        Environment.getPublished(LongRunningTasksManager.class).addTask(ArchiveBookingsLongRunningTask.class, null, config);
    }
}
