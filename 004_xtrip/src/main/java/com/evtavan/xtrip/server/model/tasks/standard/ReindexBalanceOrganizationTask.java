/*
 * Scheduled job that does no reindexing itself: on each run it queues a
 * QueryBasedReindexLongRunningTask through the published LongRunningTasksManager, configured to
 * rebuild OrganizationBalanceIndex.
 */
package com.evtavan.xtrip.server.model.tasks.standard;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.profile.OrganizationBalanceIndex;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.server.BaseScheduledTask;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;

public class ReindexBalanceOrganizationTask extends BaseScheduledTask {
    @Override
    protected void doJob() throws Exception {
        QueryBasedReindexTaskConfiguration config = new QueryBasedReindexTaskConfiguration();
        config.setIndexType(OrganizationBalanceIndex.class.getName());

        // The second argument is passed as null; the configuration carries only the index type.
        Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, config);
    }
}
