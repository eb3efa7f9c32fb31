/*
 * Starts the person external code update task during a setup update. The manager publisher runs
 * first, then the task class is added to the LongRunningTasksManager fetched from the environment,
 * with both remaining arguments passed as null.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.PersonExternalCodeUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Запускает задачу обновления внешних кодов в сущностях Person
 */
public class ExternalSystemCodeUpdateHandler implements SetupUpdateHandler {
	@Override
	public void execute(Element command) throws Exception {
		new ManagerPublisher().publish();
		LoggerFactory.getLogger(getClass()).debug("person external code update");
		Environment.<LongRunningTasksManager> getPublished(LongRunningTasksManager.class).addTask(PersonExternalCodeUpdateTask.class, null, null);
	}
}
