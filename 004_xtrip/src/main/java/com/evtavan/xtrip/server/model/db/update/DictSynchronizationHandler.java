/*
 * Runs the manager publisher and logs a debug message during a setup update; unlike the other
 * handlers here, it queues no long-running task itself.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обновление справочников при установке обновлений
 */
public class DictSynchronizationHandler implements SetupUpdateHandler {
	@Override
	public void execute(Element command) throws Exception {
		new ManagerPublisher().publish();
		LoggerFactory.getLogger(getClass()).debug("dictionaries update");
	}
}
