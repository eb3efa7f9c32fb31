/*
 * Setup update step that queues the branch finance document settings migration with the
 * long-running task manager instead of running it inside execute.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.BranchFinanceDocumentSettingsMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class BranchFinanceDocumentSettingsMigrationHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Runs before Environment.getPublished is asked for the task manager, so the publish step
        // is done before the task is added with two null arguments.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested branch finance document settings migration");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(BranchFinanceDocumentSettingsMigrationTask.class, null,null);
    }
}
