/*
 * Setup update step that queues the blank type migration as a long-running task, doing none of the
 * migration inside execute.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.BlankTypeMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class BlankTypeMigrationHandler implements SetupUpdateHandler{
    @Override
    public void execute(Element elm) throws Exception {
        // Precedes the Environment.getPublished lookup below; the task class is then added with
        // null for both further arguments.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested blanktype migration");
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(BlankTypeMigrationTask.class, null,null);
    }
}
