/*
 * Indexes mail documents, which are stored as BaseFileDocument entities. Each mail document
 * becomes one BasicDocumentIndexData holding its file metadata, a fixed MAIL_DOCUMENT type and
 * aggregated search text.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.mail.MailDocument;
import com.evtavan.xtrip.common.model.system.BaseFileDocument;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndex;
import com.evtavan.xtrip.common.model.system.BasicDocumentIndexData;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class MailDocumentBasicDocumentIndexHandler
        implements
        IndexHandler<BaseFileDocument, BasicDocumentIndex> {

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
    public void create(
            EntityContainer<BaseFileDocument> etc,
            Collection<BaseIndexData<BaseFileDocument, BasicDocumentIndex>> indexes) {
        // isAssignableFrom also accepts subclasses of MailDocument. Any other document type
        // returns here without adding a row.
        if (!MailDocument.class.isAssignableFrom(etc.getEntity().getClass())) {
            return;
        }
        BasicDocumentIndexData data = new BasicDocumentIndexData();
        BaseFileDocument entity = etc.getEntity();
        data.setContentType(entity.getContentType());
        data.setCreated(entity.getCreated());
        data.setName(entity.getName());
        // The stored title passes through getFieldOrTrimToLength with a limit of 255, but the
        // aggregator below receives the untouched title.
        data.setTitle(TextUtil.getFieldOrTrimToLength(entity.getTitle(), 255));
        data.setCheckSum(entity.getCheckSum());
        // The size is the length of the content array, and 0 when there is no content.
        data.setSize(entity.getContent() == null ? 0 : entity.getContent().length);
        data.setType(DocumentType.MAIL_DOCUMENT);
        data.setOwner(entity.getOwner());
        data.setNavigationKey(entity.getNavigationKey());
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(entity.getName());
        aggregator.aggregate(entity.getCreated());
        aggregator.aggregate(entity.getContentType());
        // The description is only searchable; it has no field of its own. The checksum and size
        // are stored but never aggregated.
        aggregator.aggregate(entity.getDescription());
        aggregator.aggregate(entity.getTitle());
        aggregator.aggregate(entity.getOwner());
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }
}
