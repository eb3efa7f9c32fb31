/*
 * Requests the person external codes migration to V2 by adding PersonMigrateExternalCodesToV2Task
 * to the published LongRunningTasksManager, with no further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.PersonMigrateExternalCodesToV2Task;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class PersonMigrateExternalCodesToV2UpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Runs before getPublished below, so the LongRunningTasksManager it looks up has been
        // published.
        new ManagerPublisher().publish();

        LoggerFactory.getLogger(this.getClass()).debug("requested person external codes migration to V2");
        Environment.getPublished(LongRunningTasksManager.class).addTask(PersonMigrateExternalCodesToV2Task.class, null, null);
    }
}
