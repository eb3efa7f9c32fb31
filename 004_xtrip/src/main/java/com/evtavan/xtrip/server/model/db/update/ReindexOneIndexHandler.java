/*
 * Setup update step that queues a query-based reindex of the single index type named by the
 * indexClass attribute, with no search criteria added. The attribute is checked before anything is
 * published or queued.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.QueryBasedReindexLongRunningTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * An util tool to reindex one entity type by query
 */
public class ReindexOneIndexHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element elm) throws Exception {
        String indexClass = elm.getAttribute("indexClass");
        // A DOM attribute that is absent comes back as an empty string, so a missing or
        // whitespace-only value fails here with a developer exception and no task is queued.
        if (TextUtil.isBlank(indexClass)) {
            throw Xeption.forDeveloper("indexClass is empty");
        }
        new ManagerPublisher().publish();
        QueryBasedReindexTaskConfiguration configuration = new QueryBasedReindexTaskConfiguration();
        LoggerFactory.getLogger(getClass()).debug(String.format("requested reindex of index: %s", indexClass));
        configuration.setIndexType(indexClass);
        Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, configuration);
    }
}
