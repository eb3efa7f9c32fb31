/*
 * Builds a basic document index record for GDS log documents among file documents. create skips
 * every other document, then copies the file metadata and computes the size. It fixes the document
 * type to GDS_LOG, turns owner references into a list of uids, and assembles an aggregated text
 * from descriptive fields before adding the record to the given collection.
 */
package com.evtavan.xtrip.server.gds.index;

import com.evtavan.xtrip.common.gds.model.GDSLogDocument;
import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndexData;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GdsLogDocumentBasicDocumentIndexHandler implements IndexHandler<BaseFileDocument, BasicDocumentIndex> {
    @Override
    public Class<BasicDocumentIndex> getIndexClass() {
        return BasicDocumentIndex.class;
    }

    @Override
    public Class<BaseFileDocument> getEntityType() {
        return BaseFileDocument.class;
    }

    @Override
    public Class<? extends BaseIndexData<BaseFileDocument, BasicDocumentIndex>> getDataClass() {
        return BasicDocumentIndexData.class;
    }

    @Override
    public void create(EntityContainer<BaseFileDocument> etc, Collection<BaseIndexData<BaseFileDocument, BasicDocumentIndex>> indexes) {
        // This checks the runtime class of the entity, so subclasses of GDSLogDocument are indexed
        // too, and any other file document adds nothing.
        if (!GDSLogDocument.class.isAssignableFrom(etc.getEntity().getClass())) {
            return;
        }
        BasicDocumentIndexData data = new BasicDocumentIndexData();
        BaseFileDocument entity = etc.getEntity();
        data.setContentType(entity.getContentType());
        data.setCreated(entity.getCreated());
        data.setName(entity.getName());
        data.setTitle(entity.getTitle());
        data.setCheckSum(entity.getCheckSum());
        // A document without content gets size 0 instead of failing; otherwise the size is the
        // length of the content array, e.g. a 2048-element array gives 2048.
        data.setSize(entity.getContent() == null ? 0 : entity.getContent().length);
        data.setType(DocumentType.GDS_LOG);
        List<String> ownersUids = new ArrayList<>();
        // Only the uid of each owner reference is kept, in the order the owners are returned; an
        // entity without owners yields an empty list.
        for (EntityReference<? extends BaseEntity> owner : entity.getOwners()) {
            ownersUids.add(owner.getUid());
        }
        data.setOwnersUids(ownersUids);
        data.setOwner(entity.getOwner());
        data.setNavigationKey(entity.getNavigationKey());
        // The description goes only into the aggregated text, which is built from name, created,
        // content type, description, title and owner in that order.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getName());
        aggregator.aggregate(entity.getCreated());
        aggregator.aggregate(entity.getContentType());
        aggregator.aggregate(entity.getDescription());
        aggregator.aggregate(entity.getTitle());
        aggregator.aggregate(entity.getOwner());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
