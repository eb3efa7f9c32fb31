/*
 * Scheduled trigger that reads the hours and recover settings from its properties and queues a
 * CheckBookingTransactionTask with them through the published LongRunningTasksManager.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.tasks.CheckBookingTransactionTaskConfiguration;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;

import java.util.Properties;

public class CheckBookingTransactionScheduledTask extends BaseScheduledTask {

    private int hours = 0;

    private boolean recover = false;

    public CheckBookingTransactionScheduledTask() {
    }

    @Override
    protected void configure(Properties properties) throws Exception {
        super.configure(properties);
        // Missing properties keep the defaults. With 0 hours, the queued task works out how far
        // back to go from the age of a booking file.
        hours = getParameter("hours", hours);
        recover = getParameter("recover", recover);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void doJob() throws Exception {
        CheckBookingTransactionTaskConfiguration configuration = new CheckBookingTransactionTaskConfiguration();
        configuration.setHours(hours);
        configuration.setRecover(recover);
        // Publishes the manager first so that the getPublished lookup below can find it.
        new ManagerPublisher().publish();
        Environment.<LongRunningTasksManager> getPublished(LongRunningTasksManager.class).addTask(
                CheckBookingTransactionTask.class, null, configuration);
    }
}
