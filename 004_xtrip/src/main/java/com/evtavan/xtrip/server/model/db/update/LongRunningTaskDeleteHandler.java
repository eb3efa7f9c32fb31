/*
 * Setup update step that reads a job class name from the command element's jobClass attribute,
 * puts it in a LongRunningTaskDeleteTaskConfiguration, and adds LongRunningTaskDeleteTask with
 * that configuration to the long-running task manager. The manager is published first.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.LongRunningTaskDeleteTaskConfiguration;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.LongRunningTaskDeleteTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class LongRunningTaskDeleteHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element element) throws Exception {
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("long running task delete");
        // The value is passed to the configuration exactly as read, with no check here.
        String jobClass = XHelper.readString(element, "@jobClass");
        LongRunningTaskDeleteTaskConfiguration configuration = new LongRunningTaskDeleteTaskConfiguration();
        configuration.setJobClass(jobClass);
        // The configuration goes in the third argument; the second stays null.
        Environment.getPublished(LongRunningTasksManager.class).addTask(LongRunningTaskDeleteTask.class, null, configuration);
    }
}
