/*
 * Starts the organization finance document settings migration by adding
 * OrganizationFinanceDocumentSettingsMigrationTask to the published LongRunningTasksManager, with
 * no further arguments.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.OrganizationFinanceDocumentSettingsMigrationTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class OrganizationFinanceDocumentSettingsMigrationHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        // Must come before Environment.getPublished below, which looks up the manager that this
        // call publishes.
        new ManagerPublisher().publish();

        LoggerFactory.getLogger(this.getClass()).debug("requested organization finance document settings migration");
        Environment.getPublished(LongRunningTasksManager.class).addTask(OrganizationFinanceDocumentSettingsMigrationTask.class, null, null);
    }
}
