/*
 * Setup update step that publishes the task manager and then adds the background task that moves
 * agent and passenger contacts into persons to the long-running task manager.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.KeyContactsTransformTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Запускает фоновую задачу миграции контактов агентов и пассажиров в персоны.
 */
public class KeyContactsTransformHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        // Publishing runs before the Environment lookup of LongRunningTasksManager below.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested agent and passenger migration to person");
        // The task is added with no configuration; both extra arguments are null.
        Environment.getPublished(LongRunningTasksManager.class).addTask(KeyContactsTransformTask.class, null, null );
    }
}
