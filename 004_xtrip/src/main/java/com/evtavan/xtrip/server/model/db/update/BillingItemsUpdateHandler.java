/*
 * Setup update step that queues the billing items update as a long-running task; execute does no
 * billing work of its own.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.BillingItemsUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class BillingItemsUpdateHandler implements SetupUpdateHandler{
    @Override
    public void execute(Element elm) throws Exception {
        // Precedes the Environment.getPublished lookup of the task manager below; the task class
        // is then added with null for both further arguments.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested billing items update");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(BillingItemsUpdateTask.class, null,null);
    }
}
