/*
 * Setup update step that queues a background reindex of hotel product guest index entries whose
 * check-in date is today or later. It publishes the task manager, builds a query-based reindex
 * configuration holding the index type and one date criterion, and passes it to the published
 * long-running task manager.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.QueryBasedReindexLongRunningTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Date;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

public class ReindexFutureMainHotelProductGuestIndexHandler implements SetupUpdateHandler {


    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        QueryBasedReindexTaskConfiguration config = new QueryBasedReindexTaskConfiguration();
        LoggerFactory.getLogger(getClass()).debug("requested reindex MainHotelProductGuestIndex");
        config.setIndexType(MainHotelProductGuestIndex.class.getName());
        // The lower bound is taken when the step runs, so entries with earlier check-in dates are
        // not reindexed.
        config.getCriterions().add(SearchCriterion.ge(MainHotelProductGuestIndex.Property.checkInDate.name(), new Date()));
        Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, config);
    }
}
