/*
 * Queues the finance documents update as a long-running task during a setup update. The manager
 * publisher runs first, a debug line is logged, then the task class is added to the published
 * LongRunningTasksManager with null for both remaining arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.FinanceDocumentsUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обработчик создания задачи обновления финансовых документов
 * при установке обновлений
 */
public class FinanceDocumentsUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested finance documents update");
        Environment.<LongRunningTasksManager> getPublished(LongRunningTasksManager.class).addTask(FinanceDocumentsUpdateTask.class, null, null);
    }
}
