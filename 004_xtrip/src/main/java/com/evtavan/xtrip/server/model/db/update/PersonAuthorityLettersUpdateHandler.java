/*
 * Queues PersonAuthorityLettersUpdateTask on the published LongRunningTasksManager, with no
 * further arguments, so the person authority letters update runs as a long-running task.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.PersonAuthorityLettersUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class PersonAuthorityLettersUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Publishing precedes the lookup below, which reads the LongRunningTasksManager from the
        // published environment.
        new ManagerPublisher().publish();

        LoggerFactory.getLogger(this.getClass()).debug("person authority letters update");
        Environment.getPublished(LongRunningTasksManager.class).addTask(PersonAuthorityLettersUpdateTask.class, null, null);
    }
}
