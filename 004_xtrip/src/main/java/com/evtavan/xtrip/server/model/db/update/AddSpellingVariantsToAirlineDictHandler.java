/*
 * Setup update step that queues the task adding spelling variants to the airline dictionary,
 * passing only the task class to the long-running task manager.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.AddSpellingVariantsToAirlineDictTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class AddSpellingVariantsToAirlineDictHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element command) throws Exception {
        // Runs ahead of the Environment.getPublished lookup two statements down; the task class is
        // then added with null for both further arguments.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested adding spelling variants to Airline dictionary");
        ((LongRunningTasksManager)Environment.getPublished(LongRunningTasksManager.class))
                .addTask(AddSpellingVariantsToAirlineDictTask.class, null,null);
    }
}
