/*
 * Setup update step that hands the ACL migration to the long-running task manager as a task class,
 * doing none of the migration work inside execute.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.AclMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class AclMigrationHandler implements SetupUpdateHandler{
    @Override
    public void execute(Element elm) throws Exception {
        // Runs before the task manager is looked up through Environment.getPublished below, so the
        // publish step has always happened first.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested acl migration");
        ((LongRunningTasksManager)Environment.getPublished(LongRunningTasksManager.class))
                .addTask(AclMigrationTask.class, null,null);
    }
}
