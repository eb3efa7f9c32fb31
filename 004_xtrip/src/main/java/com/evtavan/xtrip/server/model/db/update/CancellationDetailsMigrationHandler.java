/*
 * Setup update step that queues the cancellation details migration with the long-running task
 * manager rather than doing the migration inside execute.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.CancellationDetailsMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class CancellationDetailsMigrationHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Comes first so the publish step has run by the time Environment.getPublished supplies
        // the LongRunningTasksManager to queue the task.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested cancellation details migration");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(CancellationDetailsMigrationTask.class, null,null);
    }
}
