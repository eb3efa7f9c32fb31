/*
 * Queues the TCH commissions update as a long-running task instead of doing the work inline. It
 * publishes the task manager first, logs the request at debug level, and then adds one task of the
 * TCHCommissionsUpdateTask type with no further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.TCHCommissionsUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Requests TCH commissions update as a long running task.
 */
public class TCHCommissionHandler implements SetupUpdateHandler {

  @Override
  public void execute(Element elm) throws Exception {
    // Runs before the lookup two lines down, which fetches the published LongRunningTasksManager
    // from Environment.
    new ManagerPublisher().publish();
    LoggerFactory.getLogger(this.getClass()).debug("requested TCH commissions update");
    Environment.getPublished(LongRunningTasksManager.class).addTask(TCHCommissionsUpdateTask.class, null, null);
  }
}
