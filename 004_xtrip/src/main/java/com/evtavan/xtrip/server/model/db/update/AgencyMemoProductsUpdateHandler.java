/*
 * Setup update step that queues the agency memo products update with the long-running task manager
 * rather than running it inside execute.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.AgencyMemoProductsUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class AgencyMemoProductsUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Runs before the task manager is fetched through Environment.getPublished, so publishing
        // has happened by the time the task is added.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested agency memo products update");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(AgencyMemoProductsUpdateTask.class, null,null);
    }
}
