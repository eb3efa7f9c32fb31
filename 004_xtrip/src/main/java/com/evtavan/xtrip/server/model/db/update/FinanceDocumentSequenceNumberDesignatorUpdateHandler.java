/*
 * Starts the task that updates sequence number designators for finance documents during a setup
 * update. It runs the manager publisher, logs at debug level, and adds the task class to the
 * LongRunningTasksManager published in the environment, passing null for both extra arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.FinanceDocumentSequenceNumberDesignatorUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обработчик события запуска задачи обновления перечня кодов обозначений нумерации для сущностей FinanceDocument
 */
public class FinanceDocumentSequenceNumberDesignatorUpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("finance document sequence number designator update");
        Environment.<LongRunningTasksManager>getPublished(LongRunningTasksManager.class).addTask(FinanceDocumentSequenceNumberDesignatorUpdateTask.class, null, null);
    }
}
