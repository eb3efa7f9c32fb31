/*
 * Reads the jobClass attribute of the update command and queues a ScheduledTaskSettingsDeleteTask
 * whose configuration carries that class name. The task manager is published before it is looked
 * up and given the task.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.ScheduledTaskSettingsDeleteTaskConfiguration;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.ScheduledTaskSettingsDeleteTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ScheduledTaskSettingsDeleteHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element element) throws Exception {
        // Runs before the LongRunningTasksManager is fetched from Environment below.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("scheduled task settings delete");
        // The attribute value is passed to the configuration unchanged, with no check that it
        // names an existing class.
        String jobClass = XHelper.readString(element, "@jobClass");

        ScheduledTaskSettingsDeleteTaskConfiguration config = new ScheduledTaskSettingsDeleteTaskConfiguration();
        config.setJobClass(jobClass);
        (Environment.getPublished(LongRunningTasksManager.class))
                .addTask(ScheduledTaskSettingsDeleteTask.class, null, config);

    }
}
