/*
 * Builds the single search-index row for an agency memo. Header fields are copied from the memo
 * onto an AgencyMemoIndexData, and a subset of them is fed into a DataAggregator whose string form
 * becomes the row's aggregated-data column. The three getters tell the storage layer which entity,
 * index and data classes this handler pairs.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemo;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndex;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class AgencyMemoIndexHandler implements IndexHandler<AgencyMemo, AgencyMemoIndex> {

    @Override
    public Class<? extends BaseIndexData<AgencyMemo, AgencyMemoIndex>> getDataClass() {
        return AgencyMemoIndexData.class;
    }

    @Override
    public Class<AgencyMemoIndex> getIndexClass() {
        return AgencyMemoIndex.class;
    }

    @Override
    public Class<AgencyMemo> getEntityType() {
        return AgencyMemo.class;
    }

    @Override
    public void create(EntityContainer<AgencyMemo> etc, Collection<BaseIndexData<AgencyMemo, AgencyMemoIndex>> indexes) {
        // Each call adds exactly one index row per memo, handed to the caller's collection at the
        // end.
        AgencyMemoIndexData indexData = new AgencyMemoIndexData();
        AgencyMemo entity = etc.getEntity();
        indexData.setBlankOwner(entity.getBlankOwner());
        indexData.setSupplier(entity.getSupplier());
        indexData.setAgency(entity.getAgency());
        indexData.setSubagency(entity.getSubagency());
        indexData.setSalesPoint(entity.getSalesPoint());
        indexData.setAgent(entity.getAgent());
        indexData.setSystemNumber(entity.getSystemNumber());
        indexData.setType(entity.getType());
        // The four dates and the sales point are stored only as separate columns; none of them
        // goes into the aggregated text below.
        indexData.setIssueDate(entity.getIssueDate());
        indexData.setAcceptDate(entity.getAcceptDate());
        indexData.setSourceReportDate(entity.getSourceReportDate());
        indexData.setTargetReportDate(entity.getTargetReportDate());
        // The aggregator is fed the seven identifying fields in this order, and its toString is
        // taken only after all of them have been added.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getBlankOwner());
        aggregator.aggregate(entity.getSupplier());
        aggregator.aggregate(entity.getAgency());
        aggregator.aggregate(entity.getSubagency());
        aggregator.aggregate(entity.getAgent());
        aggregator.aggregate(entity.getSystemNumber());
        aggregator.aggregate(entity.getType());
        indexData.setAggregatedData(aggregator.toString());
        indexes.add(indexData);
    }
}
