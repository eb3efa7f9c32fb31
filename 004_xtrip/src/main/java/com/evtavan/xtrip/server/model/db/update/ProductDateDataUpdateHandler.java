/*
 * Queues ProductDateDataUpdateTask on the published LongRunningTasksManager, with no further
 * arguments, so the product date data update runs as a long-running task.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.ProductDateDataUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ProductDateDataUpdateHandler implements  SetupUpdateHandler{

    @Override
    public void execute(Element elm) throws Exception {
        // Publishing comes first because the line below fetches the LongRunningTasksManager from
        // the published environment.
        new ManagerPublisher().publish();

        LoggerFactory.getLogger(this.getClass()).debug("requested productDateData update");
        Environment.getPublished(LongRunningTasksManager.class).addTask(ProductDateDataUpdateTask.class, null, null);
    }
}
