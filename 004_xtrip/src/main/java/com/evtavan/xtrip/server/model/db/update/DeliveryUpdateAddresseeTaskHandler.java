/*
 * Queues the delivery addressee update task during a setup update. The manager publisher runs
 * first, a debug message is logged, and then the task class is added to the
 * LongRunningTasksManager published in the environment, with null for both further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.DeliveryUpdateAddresseeTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обработчик создания задачи обновления конечного получателя в логистических заказах
 * при установке обновлений
 */
public class DeliveryUpdateAddresseeTaskHandler implements SetupUpdateHandler {
	@Override
	public void execute(Element elm) throws Exception {
		new ManagerPublisher().publish();
		LoggerFactory.getLogger(getClass()).debug("requested  update delivery addressee task");
		Environment.<LongRunningTasksManager>getPublished(LongRunningTasksManager.class).addTask(DeliveryUpdateAddresseeTask.class, null, null);
	}
}
