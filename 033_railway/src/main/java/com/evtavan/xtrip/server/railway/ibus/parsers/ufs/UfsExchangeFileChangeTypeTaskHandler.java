/*
 * A setup update handler that ignores its command element and queues UFSExchangeFileChangeTypeTask
 * on the published LongRunningTasksManager, passing null for both further arguments.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class UfsExchangeFileChangeTypeTaskHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        LongRunningTasksManager longRunningTasksManager = Environment.getPublished(LongRunningTasksManager.class);
        longRunningTasksManager.addTask(UFSExchangeFileChangeTypeTask.class, null, null);
    }
}
