/*
 * Queues the finance document custom settings migration during a setup update. After running the
 * manager publisher and logging a debug line, it fetches the published LongRunningTasksManager
 * from the environment and adds the migration task class, with null for both remaining arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.FinanceDocumentCustomSettingsMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Обработчик создания задачи миграции пользовательских настроек
 * финансовых документов
 */
public class FinanceDocumentCustomSettingsMigrationHandler  implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested finance document custom settings migration");
        Environment.<LongRunningTasksManager> getPublished(LongRunningTasksManager.class).addTask(FinanceDocumentCustomSettingsMigrationTask.class, null, null);
    }
}
