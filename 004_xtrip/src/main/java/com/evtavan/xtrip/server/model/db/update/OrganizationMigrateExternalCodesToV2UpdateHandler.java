/*
 * Requests the organization external codes migration to V2 by queuing
 * OrganizationMigrateExternalCodesToV2Task on the published LongRunningTasksManager, with no
 * further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.OrganizationMigrateExternalCodesToV2Task;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class OrganizationMigrateExternalCodesToV2UpdateHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // The managers are published first so that the getPublished lookup below can find the
        // LongRunningTasksManager.
        new ManagerPublisher().publish();

        LoggerFactory.getLogger(this.getClass()).debug("requested external codes migration to V2");
        Environment.getPublished(LongRunningTasksManager.class).addTask(OrganizationMigrateExternalCodesToV2Task.class, null, null);
    }
}
