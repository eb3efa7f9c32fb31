/*
 * Setup update step that queues the ACL registry migration with the long-running task manager;
 * execute itself only publishes, logs and adds the task.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.AclRegistryMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class AclRegistryMigrateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Comes first so the publish step has already run when Environment.getPublished is asked
        // for the LongRunningTasksManager.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested acl registry migrate");
        ((LongRunningTasksManager)Environment.getPublished(LongRunningTasksManager.class))
                .addTask(AclRegistryMigrationTask.class, null,null);
    }
}
