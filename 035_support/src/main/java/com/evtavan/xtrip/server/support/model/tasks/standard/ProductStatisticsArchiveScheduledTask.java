/*
 * Scheduled entry point. It publishes the managers, fetches the published LongRunningTasksManager
 * from Environment and queues one ProductStatisticsArchiveUpdateTask with null arguments.
 */
package com.evtavan.xtrip.server.support.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;

public class ProductStatisticsArchiveScheduledTask extends BaseScheduledTask{
    @Override
    protected void doJob() throws Exception {
        new ManagerPublisher().publish();

        LongRunningTasksManager taskManager = Environment.getPublished(LongRunningTasksManager.class);
        taskManager.addTask(ProductStatisticsArchiveUpdateTask.class, null,null);
    }
}
