/*
 * A setup update step that queues a background reindex of every organization whose corteosId is
 * set.
 */
package com.evtavan.xtrip.server.gds.corteos.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.profile.OrganizationIndex;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.QueryBasedReindexLongRunningTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import org.w3c.dom.Element;

public class CorteosReindexOrganizationsHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element command) throws Exception {
        // The publisher runs before getPublished fetches the long-running task manager below.
        new ManagerPublisher().publish();
        QueryBasedReindexTaskConfiguration config = new QueryBasedReindexTaskConfiguration();
        config.setIndexType(OrganizationIndex.class.getName());
        // ne with null selects only organizations that have an id, e.g. one with corteosId 42 is
        // reindexed and one without an id is skipped.
        config.getCriterions().add(SearchCriterion.ne(OrganizationIndex.Property.corteosId.name(),null));
        Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, config);
    }
}
