/*
 * Publishes a LongRunningTasksManager, built on a new RunningTasksManager and initialized before
 * publishing, and an AsyncServerTasksManager. Each is published only when not already present, so
 * repeated calls leave existing instances in place.
 */
package com.evtavan.xtrip.server.model.tasks;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;

public class ManagerPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
	if (!Environment.isPublished(LongRunningTasksManager.class)) {
	    RunningTasksManager rtm = new RunningTasksManager();
	    LongRunningTasksManager manager = new LongRunningTasksManager(rtm);
	    manager.init();
	    Environment.publish(manager);
	}
	if (!Environment.isPublished(AsyncServerTasksManager.class)) {
	    Environment.publish(new AsyncServerTasksManager());
	}
    }
}
