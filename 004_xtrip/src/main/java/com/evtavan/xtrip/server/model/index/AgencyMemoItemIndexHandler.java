/*
 * Turns each item of an agency memo into its own index row. Each row carries the memo's system
 * number and type beside the item's own type, amount, related product numbers and description. One
 * AgencyMemoItemIndexData is added per item, so a memo with three items adds three rows and a memo
 * with no items adds none.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemo;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoItem;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndex;
import com.evtavan.xtrip.common.model.booking.air.AgencyMemoItemIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class AgencyMemoItemIndexHandler implements IndexHandler<AgencyMemo, AgencyMemoItemIndex> {

    @Override
    public Class<? extends BaseIndexData<AgencyMemo, AgencyMemoItemIndex>> getDataClass() {
        return AgencyMemoItemIndexData.class;
    }

    @Override
    public Class<AgencyMemoItemIndex> getIndexClass() {
        return AgencyMemoItemIndex.class;
    }

    @Override
    public Class<AgencyMemo> getEntityType() {
        return AgencyMemo.class;
    }

    @Override
    public void create(EntityContainer<AgencyMemo> etc, Collection<BaseIndexData<AgencyMemo, AgencyMemoItemIndex>> indexes) {
        AgencyMemo agencyMemo = etc.getEntity();
        for (AgencyMemoItem agencyMemoItem : agencyMemo.getItems()) {
            AgencyMemoItemIndexData indexData = new AgencyMemoItemIndexData();
            // The parent memo's number and type are repeated on every item row, which lets item
            // rows be filtered by the memo they belong to.
            indexData.setMemoSystemNumber(agencyMemo.getSystemNumber());
            indexData.setMemoType(agencyMemo.getType());
            indexData.setType(agencyMemoItem.getType());
            indexData.setEquivalentAmount(agencyMemoItem.getEquivalentAmount());
            indexData.setRelatedProductNumbers(agencyMemoItem.getRelatedProductNumbers());
            indexData.setDescription(agencyMemoItem.getDescription());
            // A new aggregator for each item keeps one item's text out of the next row. The amount
            // and description are stored but not aggregated.
            DataAggregator aggregator = new DataAggregator();
            aggregator.aggregate(agencyMemo.getSystemNumber());
            aggregator.aggregate(agencyMemo.getType());
            aggregator.aggregate(agencyMemoItem.getType());
            aggregator.aggregate(agencyMemoItem.getRelatedProductNumbers());
            indexData.setAggregatedData(aggregator.toString());
            indexes.add(indexData);
        }

    }
}
