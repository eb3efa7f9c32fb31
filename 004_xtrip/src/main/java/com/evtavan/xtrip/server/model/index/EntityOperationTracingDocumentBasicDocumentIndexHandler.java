/*
 * Indexes entity operation tracing documents under the generic basic-document index. getEntityType
 * reports the tracing document class while the handler is typed on BaseFileDocument. create
 * therefore casts the container's entity back to the tracing type. It copies the file metadata
 * into one BasicDocumentIndexData with a fixed document type, aggregates the searchable text
 * fields and adds the row to the caller's collection. fillAggregator and fillData are protected
 * helpers that do the same kind of copying for any Document, taking the type from the entity.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndexData;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.model.system.EntityOperationTracingDocument;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class EntityOperationTracingDocumentBasicDocumentIndexHandler  implements IndexHandler<BaseFileDocument, BasicDocumentIndex>  {
    public Class<? extends BaseIndexData<BaseFileDocument,BasicDocumentIndex>> getDataClass() {
        return BasicDocumentIndexData.class;
    }
    public Class<BasicDocumentIndex> getIndexClass() {
        return BasicDocumentIndex.class;
    }
    /**
     * The double cast through raw Class is needed because Java will not cast
     * Class<EntityOperationTracingDocument> straight to Class<BaseFileDocument>. The suppressed
     * warnings are the unchecked and raw ones this produces.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<BaseFileDocument> getEntityType() {
        return (Class<BaseFileDocument>) (Class) EntityOperationTracingDocument.class;
    }

    public void create(EntityContainer<BaseFileDocument> etc, Collection<BaseIndexData<BaseFileDocument,BasicDocumentIndex>> indexes){
        BasicDocumentIndexData data=new BasicDocumentIndexData();
        DataAggregator aggregator=new DataAggregator();
        // The container is expected to hold the type that getEntityType reports; any other
        // BaseFileDocument makes this cast throw ClassCastException.
        EntityOperationTracingDocument entity=(EntityOperationTracingDocument)etc.getEntity();
        data.setContentType(entity.getContentType());
        data.setCreated(entity.getCreated());
        data.setName(entity.getName());
        data.setTitle(entity.getTitle());
        data.setCheckSum(entity.getCheckSum());
        // Size is the content's byte length, or 0 when there is no content; for example, a
        // 2048-byte payload gives 2048.
        data.setSize(entity.getContent() == null ? 0 : entity.getContent().length);
        // The type is fixed rather than read from the entity, so every row this method adds
        // carries ENTITY_OPERATION_TRACING_DOCUMENT.
        data.setType(DocumentType.ENTITY_OPERATION_TRACING_DOCUMENT);
        data.setOwner(entity.getOwner());
        data.setNavigationKey(entity.getNavigationKey());
        // The aggregated text covers name, content type, description, title and the fixed type.
        // Creation date, checksum, owner and navigation key go only into dedicated fields.
        aggregator.aggregate(entity.getName());
        aggregator.aggregate(entity.getContentType());
        aggregator.aggregate(entity.getDescription());
        aggregator.aggregate(entity.getTitle());
        aggregator.aggregate(DocumentType.ENTITY_OPERATION_TRACING_DOCUMENT);
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);

    }

    /**
     * Appends name, created date, content type, description, title, the entity's own type and the
     * container uid to the given aggregator, in that order. It neither builds the string nor adds
     * a row.
     */
    protected void fillAggregator(EntityContainer<BaseFileDocument> etc, DataAggregator aggregator, Document entity) {
        aggregator.aggregate(entity.getName());
        aggregator.aggregate(entity.getCreated());
        aggregator.aggregate(entity.getContentType());
        aggregator.aggregate(entity.getDescription());
        aggregator.aggregate(entity.getTitle());
        aggregator.aggregate(entity.getType());
        aggregator.aggregate(etc.getUid());
    }

    /**
     * Copies the same fields that create sets, except that the type comes from the entity instead
     * of the fixed constant.
     */
    protected void fillData(BasicDocumentIndexData data, Document entity) {
        data.setContentType(entity.getContentType());
        data.setCreated(entity.getCreated());
        data.setName(entity.getName());
        data.setTitle(entity.getTitle());
        data.setCheckSum(entity.getCheckSum());
        data.setSize(entity.getContent() == null ? 0 : entity.getContent().length);
        data.setType(entity.getType());
        data.setOwner(entity.getOwner());
        data.setNavigationKey(entity.getNavigationKey());
    }

}
