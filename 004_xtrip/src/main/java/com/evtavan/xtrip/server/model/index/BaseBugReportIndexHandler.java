/*
 * Base for bug report index handlers, where each subclass names its concrete report class and its
 * BugReportType. All report kinds write into the same BasicBugReportIndex, and the type column
 * tells them apart. getEntityType returns the subclass's class, and create ignores any entity that
 * is not an instance of it. For a matching report, create adds exactly one record with type,
 * agency, title and create date. Title, agency and container uid go into the aggregated text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.support.BaseBugReport;
import com.evtavan.xtrip.common.model.support.BasicBugReportIndex;
import com.evtavan.xtrip.common.model.support.BasicBugReportIndexData;
import com.evtavan.xtrip.common.model.support.BugReportType;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

/**
 * Common bug report index: every report kind shares BasicBugReportIndex and is told apart by its
 * BugReportType.
 */
public abstract class BaseBugReportIndexHandler<T extends BaseBugReport> implements IndexHandler<BaseBugReport, BasicBugReportIndex> {

    /**
     * The concrete report class this handler accepts. It is used both as the registered entity
     * type and as the filter in create.
     */
    protected abstract Class<T> getEntityClass();

    /**
     * Written into every record this handler produces, so queries can separate report kinds.
     */
    protected abstract BugReportType getBugReportType();

    @Override
    public Class<? extends BaseIndexData<BaseBugReport, BasicBugReportIndex>> getDataClass() {
        return BasicBugReportIndexData.class;
    }

    @Override
    public Class<BasicBugReportIndex> getIndexClass() {
        return BasicBugReportIndex.class;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Class<BaseBugReport> getEntityType() {
        // The double cast through Class<?> lets the subclass's Class<T> be returned as
        // Class<BaseBugReport>.
        return (Class<BaseBugReport>) (Class<?>) getEntityClass();
    }

    @Override
    public void create(EntityContainer<BaseBugReport> ctr, Collection<BaseIndexData<BaseBugReport, BasicBugReportIndex>> results) {
        // Entities of another report class are skipped, so a handler never writes a record typed
        // with the wrong BugReportType.
        if (!getEntityClass().isInstance(ctr.getEntity())) {
            return;
        }
        BaseBugReport report = ctr.getEntity();
        BasicBugReportIndexData data = new BasicBugReportIndexData();
        DataAggregator aggregator = new DataAggregator();
        data.setType(getBugReportType());
        data.setAgency(report.getAgency());
        data.setTitle(report.getTitle());
        data.setCreateDate(report.getCreateDate());
        aggregator.aggregate(report.getTitle());
        aggregator.aggregate(report.getAgency());
        // Aggregating the container uid makes a report findable by its uid through the aggregated
        // text.
        aggregator.aggregate(ctr.getUid());
        data.setAggregatedData(aggregator.toString());
        results.add(data);
    }
}
