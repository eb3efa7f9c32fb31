/*
 * Publishes the task manager, logs the request at debug level, then queues a
 * SequenceNumberMigrationTask with the LongRunningTasksManager. Both the second argument and the
 * configuration are null, so the task is given no configuration object.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.SequenceNumberMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SequenceNumberMigrationHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element elm) throws Exception {
        // Publishing happens before Environment is asked for the LongRunningTasksManager.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested sequence number migration");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(SequenceNumberMigrationTask.class, null, null);
    }
}
