/*
 * Setup update step that queues two separate query-based reindex tasks, one for person index
 * entries and one for organization index entries, each limited to entries whose profiles last sync
 * date property is set. Both configurations are built the same way and added to the published task
 * manager in turn, after a single publish call.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.profile.PersonIndex;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.QueryBasedReindexLongRunningTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Reindexes persons and organizations that have a sabreProfilesLastSyncDate
 */
public class ReindexPersonHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        {
            // Each block creates its own configuration object, so the two tasks do not share a
            // criteria list.
            QueryBasedReindexTaskConfiguration config = new QueryBasedReindexTaskConfiguration();
            LoggerFactory.getLogger(getClass()).debug(String.format("requested reindex of classes: %s", "Person"));
            config.setIndexType(PersonIndex.class.getName());
            // The not-equal-to-null criterion selects entries that have a sync date; entries
            // without one are not reindexed.
            config.getCriterions().add(SearchCriterion.ne(PersonIndex.Property.sabreProfilesLastSyncDate.name(), null));
            Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, config);
        }
        {
            QueryBasedReindexTaskConfiguration config = new QueryBasedReindexTaskConfiguration();
            LoggerFactory.getLogger(getClass()).debug(String.format("requested reindex of classes: %s", "Organization"));
            config.setIndexType(OrganizationIndex.class.getName());
            config.getCriterions().add(SearchCriterion.ne(OrganizationIndex.Property.sabreProfilesLastSyncDate.name(), null));
            Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, config);
        }
    }

}
