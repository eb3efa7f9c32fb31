/*
 * Queues PopulateUserAccountEmailFromLinkedProfileTask on the published LongRunningTasksManager,
 * with no further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.standard.PopulateUserAccountEmailFromLinkedProfileTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class PopulateUserAccountEmailFromLinkedProfileTaskHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // No ManagerPublisher call comes before this lookup, so the LongRunningTasksManager must
        // already be published when execute runs.
        Environment.getPublished(LongRunningTasksManager.class).addTask(PopulateUserAccountEmailFromLinkedProfileTask.class, null, null);
    }
}
