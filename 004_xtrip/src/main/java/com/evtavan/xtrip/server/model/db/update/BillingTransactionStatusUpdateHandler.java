/*
 * Setup update step that queues the billing transaction status update with the long-running task
 * manager rather than changing transactions itself.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.BillingTransactionStatusUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class BillingTransactionStatusUpdateHandler implements SetupUpdateHandler{
    @Override
    public void execute(Element elm) throws Exception {
        // Runs before Environment.getPublished supplies the LongRunningTasksManager, so the
        // publish step is always done before the task is added.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("billing transaction status update");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(BillingTransactionStatusUpdateTask.class, null,null);
    }
}
