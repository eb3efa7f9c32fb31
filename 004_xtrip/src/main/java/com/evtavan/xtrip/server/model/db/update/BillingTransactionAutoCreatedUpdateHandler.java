/*
 * Setup update step that queues the update of auto-created billing transactions with the
 * long-running task manager instead of doing it inside execute.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.BillingTransactionAutoCreatedUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class BillingTransactionAutoCreatedUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Runs before Environment.getPublished is asked for the LongRunningTasksManager, so the
        // publish step has always happened when the task is added.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("billing transaction auto created update");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(BillingTransactionAutoCreatedUpdateTask.class, null,null);
    }
}
