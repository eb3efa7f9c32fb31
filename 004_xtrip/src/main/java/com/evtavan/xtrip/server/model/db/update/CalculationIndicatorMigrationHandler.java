/*
 * Setup update step that queues the calculation indicator migration as a long-running task;
 * execute only publishes, logs and adds the task class.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.CalculationIndicatorMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class CalculationIndicatorMigrationHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Precedes the task manager lookup through Environment.getPublished below; the task is
        // added with null for both further arguments.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested contract migration");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(CalculationIndicatorMigrationTask.class, null,null);
    }
}
