/*
 * Scheduled job that calls publish on a new ManagerPublisher, then looks up the published
 * LongRunningTasksManager and queues a SabreHotelsDictionaryUpdateTask on it with null arguments.
 */
package com.evtavan.xtrip.server.support.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;

public class SabreHotelsDictionaryScheduledTask extends BaseScheduledTask{

    protected void doJob() throws Exception {
        new ManagerPublisher().publish();
        Environment.getPublished(LongRunningTasksManager.class).addTask(SabreHotelsDictionaryUpdateTask.class,null,null);
    }
}
