/*
 * Adds statistics documents to the general document index, emitting one BasicDocumentIndexData row
 * per StatisticsDocument and none for any other BaseFileDocument. The handler copies file
 * metadata, computes the size from the content bytes, and tags every row with the STATISTICS
 * document type. Name, creation time, content type, description, title and owner become the
 * free-text search string.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndexData;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.StatisticsDocument;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class StatisticsDocumentBasicDocumentIndexHandler implements IndexHandler<BaseFileDocument, BasicDocumentIndex> {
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
    public void create(EntityContainer<BaseFileDocument> etc,
                       Collection<BaseIndexData<BaseFileDocument, BasicDocumentIndex>> indexes) {
        // The handler is registered for all BaseFileDocument entities but indexes only
        // StatisticsDocument instances and subclasses. Any other entity returns without adding a
        // row.
        if (!StatisticsDocument.class.isAssignableFrom(etc.getEntity().getClass())) {
            return;
        }
        BasicDocumentIndexData data = new BasicDocumentIndexData();
        BaseFileDocument entity = etc.getEntity();
        data.setContentType(entity.getContentType());
        data.setCreated(entity.getCreated());
        data.setName(entity.getName());
        data.setTitle(entity.getTitle());
        data.setCheckSum(entity.getCheckSum());
        // Size is the content byte length, 0 when content is null, so a 2048-byte file is recorded
        // as 2048.
        data.setSize(entity.getContent() == null ? 0 : entity.getContent().length);
        data.setType(DocumentType.STATISTICS);
        data.setOwner(entity.getOwner());
        data.setNavigationKey(entity.getNavigationKey());
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getName());
        aggregator.aggregate(entity.getCreated());
        aggregator.aggregate(entity.getContentType());
        // The description is searchable even though it is not stored as a separate column.
        aggregator.aggregate(entity.getDescription());
        aggregator.aggregate(entity.getTitle());
        aggregator.aggregate(entity.getOwner());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
