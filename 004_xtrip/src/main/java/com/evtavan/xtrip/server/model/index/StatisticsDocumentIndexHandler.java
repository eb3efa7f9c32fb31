/*
 * Builds the dedicated index row for a statistics document: one StatisticsDocumentIndexData per
 * entity. It copies the creation time, title, and the three database size figures (total database,
 * user tables, user indexes). Only the creation time and title go into the aggregated search text,
 * so the size figures can be read from columns but are not part of the free-text string.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.StatisticsDocument;
import com.evtavan.xtrip.common.model.system.StatisticsDocumentIndex;
import com.evtavan.xtrip.common.model.system.StatisticsDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class StatisticsDocumentIndexHandler implements IndexHandler<StatisticsDocument, StatisticsDocumentIndex> {
    @Override
    public Class<? extends BaseIndexData<StatisticsDocument, StatisticsDocumentIndex>> getDataClass() {
        return StatisticsDocumentIndexData.class;
    }

    @Override
    public Class<StatisticsDocumentIndex> getIndexClass() {
        return StatisticsDocumentIndex.class;
    }

    @Override
    public Class<StatisticsDocument> getEntityType() {
        return StatisticsDocument.class;
    }

    @Override
    public void create(EntityContainer<StatisticsDocument> etc,
                       Collection<BaseIndexData<StatisticsDocument, StatisticsDocumentIndex>> indexes) {
        StatisticsDocument document = etc.getEntity();
        StatisticsDocumentIndexData index = new StatisticsDocumentIndexData();

        index.setCreated(document.getCreated());
        index.setTitle(document.getTitle());
        index.setTotalDbSize(document.getTotalDbSize());
        index.setTotalUserTablesSize(document.getTotalUserTablesSize());
        index.setTotalUserIndexesSize(document.getTotalUserIndexesSize());

        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(document.getCreated());
        aggregator.aggregate(document.getTitle());
        // Must be set after both aggregate calls, because the aggregator's string is read at this
        // point.
        index.setAggregatedData(aggregator.toString());

        indexes.add(index);
    }

}
