/*
 * Publishes the task manager, logs the request at debug level, then queues a
 * ShipmentAppliedRulesMigrateTask with the LongRunningTasksManager. Both the second argument and
 * the configuration are null, so the task is queued with no configuration object.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.ShipmentAppliedRulesMigrateTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ShipmentAppliedRulesMigrateHandler implements SetupUpdateHandler{

    @Override
    public void execute(Element command) throws Exception {
        // Runs before the manager is fetched from Environment.
        new ManagerPublisher().publish();
        LoggerFactory.getLogger(getClass()).debug("requested shipment applied rules migration");
        (Environment.getPublished(LongRunningTasksManager.class))
            .addTask(ShipmentAppliedRulesMigrateTask.class, null, null);
    }
}
