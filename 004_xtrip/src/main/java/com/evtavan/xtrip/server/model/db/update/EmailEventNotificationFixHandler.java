/*
 * Queues the email event notification fix task during a setup update. It runs the manager
 * publisher, logs at debug level, then adds the task class to the LongRunningTasksManager
 * published in the environment, with null for both further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.EmailEventNotificationFixTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обработчик добавления/восстановления уведомлений о событиях по email
 */
public class EmailEventNotificationFixHandler implements SetupUpdateHandler {
	@Override
	public void execute(Element elm) throws Exception {
		new ManagerPublisher().publish();
		LoggerFactory.getLogger(getClass()).debug("requested fee properties update");
		Environment.<LongRunningTasksManager> getPublished(LongRunningTasksManager.class).addTask(EmailEventNotificationFixTask.class, null, null);
	}
}
