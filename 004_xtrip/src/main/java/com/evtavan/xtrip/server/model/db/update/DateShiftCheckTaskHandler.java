/*
 * Queues a date shift check task during a setup update. It runs the manager publisher first, then
 * fetches the published LongRunningTasksManager from the environment and adds the task class,
 * passing null for both remaining arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.DateShiftCheckTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обработчик создания задачи проверки сдвига дат
 * при установке обновлений
 */
public class DateShiftCheckTaskHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested contract migration");
        Environment.<LongRunningTasksManager>getPublished(LongRunningTasksManager.class).addTask(DateShiftCheckTask.class, null, null);
    }
}
