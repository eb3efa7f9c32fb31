/*
 * Builds exactly one index row per trash bin item, copying its creation and deletion details,
 * description, number, type, document date and supplier. The row's navigation key is the trash bin
 * item's own uid, while deletedUid points to the entity that was deleted, when it is known. A
 * DataAggregator collects a searchable subset of these values plus the item's own aggregated data,
 * and its text is stored on the row.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.profile.TrashBinItem;
import com.evtavan.xtrip.common.model.profile.TrashBinItemIndex;
import com.evtavan.xtrip.common.model.profile.TrashBinItemIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class TrashBinItemIndexHandler implements IndexHandler<TrashBinItem, TrashBinItemIndex> {
    @Override
    public Class<? extends BaseIndexData<TrashBinItem, TrashBinItemIndex>> getDataClass() {
        return TrashBinItemIndexData.class;
    }

    @Override
    public Class<TrashBinItemIndex> getIndexClass() {
        return TrashBinItemIndex.class;
    }

    @Override
    public Class<TrashBinItem> getEntityType() {
        return TrashBinItem.class;
    }

    @Override
    public void create(EntityContainer<TrashBinItem> etc, Collection<BaseIndexData<TrashBinItem, TrashBinItemIndex>> indexes) {
        TrashBinItemIndexData data = new TrashBinItemIndexData();
        DataAggregator aggregator = new DataAggregator();
        TrashBinItem trashBinItem = etc.getEntity();
        data.setCreated(trashBinItem.getCreated());
        data.setCreatedBy(trashBinItem.getCreatedBy());
        data.setCreatingAgent(trashBinItem.getCreatingAgent());
        // Only the agents are aggregated; the creation and deletion timestamps and user fields are
        // stored but not searchable through the aggregated text.
        aggregator.aggregate(trashBinItem.getCreatingAgent());
        data.setDeleted(trashBinItem.getDeleted());
        data.setDeletedBy(trashBinItem.getDeletedBy());
        data.setDeletingAgent(trashBinItem.getDeletingAgent());
        aggregator.aggregate(trashBinItem.getDeletingAgent());
        data.setDescription(trashBinItem.getDescription());
        aggregator.aggregate(trashBinItem.getDescription());
        data.setNumber(trashBinItem.getNumber());
        aggregator.aggregate(trashBinItem.getNumber());
        data.setNavigationKey(trashBinItem.getUid());
        data.setType(trashBinItem.getType());
        aggregator.aggregate(trashBinItem.getType());
        data.setDocumentDate(trashBinItem.getDocumentDate());
        data.setSupplier(trashBinItem.getSupplier());
        // The item's own aggregated data is added last, so the row's text ends with it.
        aggregator.aggregate(trashBinItem.getAggregatedData());
        data.setAggregatedData(aggregator.toString());
        // deletedUid stays unset when the item has no original entity.
        if (trashBinItem.getOriginalEntity() != null) {
            data.setDeletedUid(trashBinItem.getOriginalEntity().getUid());
        }
        indexes.add(data);
    }
}
