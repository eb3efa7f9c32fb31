/*
 * Setup update step that queues the billing transaction contract type update as a long-running
 * task; execute only publishes, logs and adds the task.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.BillingTransactionContractTypeUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class BillingTransactionContractTypeUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Comes ahead of the task manager lookup below; the task class is queued with null passed
        // for both further arguments of addTask.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("billing transaction contract type update");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(BillingTransactionContractTypeUpdateTask.class, null,null);
    }
}
