/*
 * Publishes the task manager, logs the request at debug level, then queues a
 * SuAgencyCodesUpdate1Jan2013Task with the LongRunningTasksManager. Both the second argument and
 * the configuration are null, so the task is given no configuration object.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.SuAgencyCodesUpdate1Jan2013Task;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class SuAgencyCodesUpdate1Jan2013Handler implements SetupUpdateHandler{

	@Override
    public void execute(Element command) throws Exception {
        // Publishing comes first, before the manager is looked up through Environment.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested SU codes update");
        (Environment.getPublished(LongRunningTasksManager.class))
            .addTask(SuAgencyCodesUpdate1Jan2013Task.class, null, null);
    }
	

}
