/*
 * Queues a delivery items update as a long-running task during a setup update. The manager
 * publisher runs first. The published LongRunningTasksManager is then taken from the environment,
 * and the task class is added with null for both remaining arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.DeliveryItemsUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обработчик создания задачи обновления позиций логистических заказов
 * при установке обновлений
 */
public class DeliveryItemsUpdateHandler  implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested delivery items update");
        Environment.<LongRunningTasksManager> getPublished(LongRunningTasksManager.class).addTask(DeliveryItemsUpdateTask.class, null, null);
    }
}
