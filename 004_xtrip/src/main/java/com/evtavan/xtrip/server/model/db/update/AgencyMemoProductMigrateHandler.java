/*
 * Setup update step that queues the agency memo product migration; execute only publishes, logs
 * and hands the task class to the long-running task manager.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.AgencyMemoProductMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class AgencyMemoProductMigrateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Must precede the Environment.getPublished lookup below; the task is then added with null
        // for both further arguments.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested agency memo product migrate");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(AgencyMemoProductMigrationTask.class, null,null);
    }
}
