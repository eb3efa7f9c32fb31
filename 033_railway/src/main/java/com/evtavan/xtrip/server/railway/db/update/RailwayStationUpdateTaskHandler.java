/*
 * As a setup-update step, queues a RailwayStationUpdateTask with the published
 * LongRunningTasksManager; the command element is not read and both remaining task arguments are
 * passed as null.
 */
package com.evtavan.xtrip.server.railway.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.railway.tasks.RailwayStationUpdateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class RailwayStationUpdateTaskHandler implements SetupUpdateHandler{

	@Override
	public void execute(Element command) throws Exception {
		Environment.getPublished(LongRunningTasksManager.class).addTask(RailwayStationUpdateTask.class, null, null);
	}
}
