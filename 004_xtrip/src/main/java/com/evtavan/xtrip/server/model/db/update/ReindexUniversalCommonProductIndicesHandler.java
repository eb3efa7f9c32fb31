/*
 * Setup update step that queues one query-based reindex of common product index entries, with two
 * criteria on the same configuration: product type equal to the misc product type and issue date
 * no earlier than one year before now. The task is queued after the manager is published.
 */
package com.evtavan.xtrip.server.model.db.update;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.CommonProductIndex;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.tasks.QueryBasedReindexTaskConfiguration;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.tasks.LongRunningTasksManager;
import com.evtavan.xtrip.server.model.tasks.ManagerPublisher;
import com.evtavan.xtrip.server.model.tasks.standard.QueryBasedReindexLongRunningTask;
import com.evtavan.xtrip.server.update.db.SetupUpdateHandler;

import java.util.Date;

import org.slf4j.LoggerFactory;
import org.w3c.dom.Element;

/**
 * Reindexes common product indices of misc products issued within the last year
 */
public class ReindexUniversalCommonProductIndicesHandler implements SetupUpdateHandler {

    @Override
    public void execute(Element elm) throws Exception {
        new ManagerPublisher().publish();
        QueryBasedReindexTaskConfiguration configuration = new QueryBasedReindexTaskConfiguration();
        LoggerFactory.getLogger(getClass()).debug(String.format("requested reindex of index: %s", CommonProductIndex.class.getSimpleName()));
        configuration.setIndexType(CommonProductIndex.class.getName());
        configuration.getCriterions().add(SearchCriterion.eq(CommonProductIndex.Property.productType.name(), ProductType.MISC_PRODUCT));
        // The cutoff is computed when the step runs by moving the current date back one year with
        // MiscUtil.addYearsToDate, so the window ends at the moment of execution and a later run
        // shifts it forward.
        configuration.getCriterions().add(SearchCriterion.ge(CommonProductIndex.Property.issueDate.name(), MiscUtil.addYearsToDate(new Date(), -1)));
        Environment.getPublished(LongRunningTasksManager.class).addTask(QueryBasedReindexLongRunningTask.class, null, configuration);
    }
}
