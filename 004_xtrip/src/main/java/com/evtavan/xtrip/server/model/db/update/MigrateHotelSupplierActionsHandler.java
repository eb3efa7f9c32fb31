/*
 * Hands the hotel supplier action migration to the published LongRunningTasksManager as
 * MigrateHotelSupplierActionsTask, passing no further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.MigrateHotelSupplierActionsTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class  MigrateHotelSupplierActionsHandler implements SetupUpdateHandler {

	@Override
	public void execute(Element elm) throws Exception {
		// Runs before the lookup below, which fetches the LongRunningTasksManager from the
		// published environment.
		new ManagerPublisher().publish();

		LoggerFactory.getLogger(this.getClass()).debug("migrate hotel supplier actions");
		Environment.getPublished(LongRunningTasksManager.class).addTask(MigrateHotelSupplierActionsTask.class, null, null);
	}
}
