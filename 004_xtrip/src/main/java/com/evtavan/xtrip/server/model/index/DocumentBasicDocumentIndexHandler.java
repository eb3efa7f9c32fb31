/*
 * Indexes file documents, but create adds a record only when the entity is a Document; any other
 * BaseFileDocument produces nothing. fillData copies the document's fields into the record, and
 * fillAggregator feeds selected fields plus the container uid into the aggregated text. create
 * runs both helpers and then adds the record. Both helpers are protected, so a subclass can change
 * what is stored or aggregated.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndexData;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.stream.Collectors;

public class DocumentBasicDocumentIndexHandler implements IndexHandler<BaseFileDocument, BasicDocumentIndex> {

    @Override
    public Class<? extends BaseIndexData<BaseFileDocument, BasicDocumentIndex>> getDataClass() {
        return BasicDocumentIndexData.class;
    }

    @Override
    public Class<BasicDocumentIndex> getIndexClass() {
        return BasicDocumentIndex.class;
    }

    @Override
    public Class<BaseFileDocument> getEntityType() {
        return BaseFileDocument.class;
    }

    @Override
    public void create(EntityContainer<BaseFileDocument> etc, Collection<BaseIndexData<BaseFileDocument, BasicDocumentIndex>> indexes) {
        // Checking the runtime class first means the cast to Document below cannot fail. A
        // non-Document entity simply returns without adding anything.
        if (!Document.class.isAssignableFrom(etc.getEntity().getClass())) {
            return;
        }
        BasicDocumentIndexData item = new BasicDocumentIndexData();
        DataAggregator a = new DataAggregator();
        Document entity = (Document) etc.getEntity();
        fillData(item, entity);
        fillAggregator(etc, a, entity);
        item.setAggregatedData(a.toString());
        indexes.add(item);

    }

    protected void fillAggregator(EntityContainer<BaseFileDocument> etc, DataAggregator a, Document entity) {
        a.aggregate(entity.getName());
        a.aggregate(entity.getCreated());
        a.aggregate(entity.getContentType());
        a.aggregate(entity.getDescription());
        a.aggregate(entity.getTitle());
        a.aggregate(entity.getType());
        // The container uid goes only into the aggregated text; fillData does not set it as a
        // field.
        a.aggregate(etc.getUid());
    }

    protected void fillData(BasicDocumentIndexData item, Document entity) {
        item.setContentType(entity.getContentType());
        item.setCreated(entity.getCreated());
        item.setName(entity.getName());
        String t = entity.getTitle();
        // A title longer than 255 characters is cut to its first 252 characters plus "...", which
        // is exactly 255. For example, a 300-character title becomes 252 characters and three
        // dots. A title of 255 characters or fewer, or a null title, is stored as it is.
        item.setTitle(t != null && t.length() > 255 ? t.substring(0, 252) + "..." : t);
        item.setCheckSum(entity.getCheckSum());
        // The size is the length of the content byte array, or 0 when the document has no content.
        item.setSize(entity.getContent() == null ? 0 : entity.getContent().length);
        item.setType(entity.getType());
        item.setExternal(entity.isExternal());
        item.setDoNotShowOnSite(entity.isDoNotShowOnSite());
        item.setMultiOwner(entity.isMultiOwner());
        item.setOwner(entity.getOwner());
        // Owner uids are collected only for multi-owner documents. Otherwise the list is left
        // unset and only the single owner is stored.
        if (entity.isMultiOwner()) {
            item.setOwnersUids(entity.getOwners().stream().map(EntityReference::getUid).collect(Collectors.toList()));
        }
        item.setNavigationKey(entity.getNavigationKey());
    }
}
