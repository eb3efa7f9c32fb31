/*
 * Scheduled trigger that reads only the recover flag from its properties and queues a
 * CheckDuplicateIndexEntryTask carrying it, using the LongRunningTasksManager published just
 * before.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.tasks.CheckDuplicateIndexEntryTaskConfiguration;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;

import java.util.Properties;

public class CheckDuplicateIndexEntryScheduledTask extends BaseScheduledTask {


    private boolean recover = false;

    public CheckDuplicateIndexEntryScheduledTask() {
    }

    @Override
    protected void configure(Properties properties) throws Exception {
        super.configure(properties);
        // Keeps false when the property is absent, so the queued task runs without recover unless
        // configured otherwise.
        recover = getParameter("recover", recover);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void doJob() throws Exception {
        CheckDuplicateIndexEntryTaskConfiguration configuration = new CheckDuplicateIndexEntryTaskConfiguration();
        configuration.setRecover(recover);
        // Publishing must come before the getPublished lookup that queues the task.
        new ManagerPublisher().publish();
        Environment.<LongRunningTasksManager>getPublished(LongRunningTasksManager.class).addTask(
                CheckDuplicateIndexEntryTask.class, null,
                configuration);

    }


}
