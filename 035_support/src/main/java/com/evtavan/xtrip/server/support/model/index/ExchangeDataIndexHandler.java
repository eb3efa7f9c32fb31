/*
 * Builds the index record for an ExchangeData entity, copying its app id, IP address and date,
 * flagging whether its data is empty, and putting app id, date and IP address into an aggregated
 * search string.
 */
package com.evtavan.xtrip.server.support.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.support.model.stats.ExchangeData;
import com.evtavan.xtrip.common.support.model.stats.ExchangeDataIndex;
import com.evtavan.xtrip.common.support.model.stats.ExchangeDataIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class ExchangeDataIndexHandler implements IndexHandler<ExchangeData, ExchangeDataIndex> {

    @Override
    public Class<? extends BaseIndexData<ExchangeData, ExchangeDataIndex>> getDataClass() {
        return ExchangeDataIndexData.class;
    }

    @Override
    public Class<ExchangeDataIndex> getIndexClass() {
        return ExchangeDataIndex.class;
    }

    @Override
    public Class<ExchangeData> getEntityType() {
        return ExchangeData.class;
    }

    @Override
    public void create(EntityContainer<ExchangeData> etc, Collection<BaseIndexData<ExchangeData, ExchangeDataIndex>> indexes) {
        ExchangeDataIndexData data = new ExchangeDataIndexData();
        ExchangeData source = etc.getEntity();
        data.setAppId(source.getAppId());
        data.setIpAddress(source.getIpAddress());
        data.setDate(source.getDate());
        // Only whether the payload is empty is indexed, not its content; getData() is called
        // without a null check, so it must return a collection.
        data.setEmpty(source.getData().isEmpty());
        // The payload takes no part in the aggregated string, so searching it matches only app id,
        // date and IP address.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(source.getAppId());
        aggregator.aggregate(source.getDate());
        aggregator.aggregate(source.getIpAddress());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
