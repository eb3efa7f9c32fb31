/*
 * Setup update step that turns the comma-separated entityClasses attribute of its configuration
 * element into a list of type names and queues one logical storage reindex task for them.
 * Publishing comes before the published task manager is looked up, and the type list is filled
 * before the configuration is passed to addTask.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.tasks.ReindexLogicalStorageTaskConfiguration;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.ReindexLogicalStorageTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * An util tool to reindex all logical storage data as tasks
 * example usage:
 * insert following code to configuration file (reindex will be done after setup update)
 * <!-- reindex -->
 * <reindex entityClasses="com.evtavan.xtrip.catalog.common.model.TripIndex,com.evtavan.xtrip.common.model.profile.PersonIndex" />
 */
public class ReindexHandler implements SetupUpdateHandler {
    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        ReindexLogicalStorageTaskConfiguration config = new ReindexLogicalStorageTaskConfiguration();
        String value = elm.getAttribute("entityClasses");
        LoggerFactory.getLogger(getClass()).debug(String.format("requested reindex of classes: %s", value));
        // A missing or blank attribute skips parsing, and the task is still queued with an empty
        // type list.
        if (!TextUtil.isBlank(value)) {
            String[] tokens = value.split(",");
            for (String clName : tokens) {
                // Blank tokens from doubled or trailing commas are dropped and the rest are
                // trimmed; for example "A, ,B" splits into "A", " ", "B" and yields [A, B].
                if (!TextUtil.isBlank(clName)) {
                    config.getTypeList().add(clName.trim());
                }
            }
        }
        Environment.getPublished(LongRunningTasksManager.class).addTask(ReindexLogicalStorageTask.class, null, config);
    }
}
