/*
 * Queues a TripartiteContractUsageTask on the long-running task manager instead of running the
 * contract migration inline, and logs the request at debug level.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.TripartiteContractUsageTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class TripartiteContractUsageTaskHandler implements SetupUpdateHandler {

  @Override
  public void execute(Element command) throws Exception {
    // Publishes the manager before the Environment lookup two lines down fetches it.
    new ManagerPublisher().publish();
    LoggerFactory.getLogger(this.getClass()).debug("requested contract migration");
    Environment.getPublished(LongRunningTasksManager.class).addTask(TripartiteContractUsageTask.class, null, null);
  }
}
