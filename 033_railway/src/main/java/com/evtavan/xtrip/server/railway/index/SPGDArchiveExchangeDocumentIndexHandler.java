/*
 * Builds exactly one index row for an archive exchange document. The row copies the document's
 * metadata, records the content size, and stores an aggregate string made from a subset of those
 * fields. The row is added to the caller's collection before it is filled, which works because the
 * collection holds the same object that is filled afterwards.
 */
package com.evtavan.xtrip.server.railway.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.SPGDArchiveExchangeDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SPGDArchiveExchangeDocumentIndexHandler implements IndexHandler<SPGDArchiveExchangeDocument, SPGDArchiveExchangeDocumentIndex> {
    Logger log = LoggerFactory.getLogger(getClass());

    /**
     * The checksum and size are set on the row but left out of the aggregate. The other copied
     * fields are aggregated in the order they are set, except the creation time, which comes first
     * in the aggregate.
     */
    @Override
    public void create(EntityContainer<SPGDArchiveExchangeDocument> container, Collection<BaseIndexData<SPGDArchiveExchangeDocument, SPGDArchiveExchangeDocumentIndex>> indexes) {
        SPGDArchiveExchangeDocument document = container.getEntity();
        SPGDArchiveExchangeDocumentIndexData indexData = new SPGDArchiveExchangeDocumentIndexData();
        indexes.add(indexData);
        indexData.setCreated(document.getCreated());
        indexData.setCheckSum(document.getCheckSum());
        indexData.setLocation(document.getLocation());
        indexData.setStatus(document.getStatus());
        indexData.setIssueDate(document.getIssueDate());
        indexData.setSystemNumber(document.getSystemNumber());
        indexData.setTransactionType(document.getTransactionType());
        indexData.setAgency(document.getAgency());
        // The size is the length of the content array, or 0 when there is no content. An empty
        // array also gives 0.
        indexData.setSize(document.getContent() == null ? 0 : document.getContent().length);
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(document.getCreated());
        aggregator.aggregate(document.getLocation());
        aggregator.aggregate(document.getStatus());
        aggregator.aggregate(document.getIssueDate());
        aggregator.aggregate(document.getSystemNumber());
        aggregator.aggregate(document.getTransactionType());
        aggregator.aggregate(document.getAgency());
        // The aggregated text is taken only after every aggregate call, so it contains all seven
        // aggregated fields.
        indexData.setAggregatedData(aggregator.toString());

    }

    /**
     * Tells the indexing layer which index data class this handler fills in create.
     */
    @Override
    public Class<? extends BaseIndexData<SPGDArchiveExchangeDocument, SPGDArchiveExchangeDocumentIndex>> getDataClass() {
        return SPGDArchiveExchangeDocumentIndexData.class;
    }

    @Override
    public Class<SPGDArchiveExchangeDocument> getEntityType() {
        return SPGDArchiveExchangeDocument.class;
    }

    @Override
    public Class<SPGDArchiveExchangeDocumentIndex> getIndexClass() {
        return SPGDArchiveExchangeDocumentIndex.class;
    }
}
