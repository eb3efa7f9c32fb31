/*
 * Builds the search-index record for a UFS exchange document. It works the same way as the SPGD
 * handler but also stores the document's product type. create fills a new
 * UFSExchangeDocumentIndexData from the document, attaches a DataAggregator string built from
 * eight fields, and appends the record to the caller's collection. The class getters name the
 * entity, index and index-data types for the storage layer.
 */
package com.evtavan.xtrip.server.railway.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.UFSExchangeDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UFSExchangeDocumentIndexHandler implements IndexHandler<UFSExchangeDocument,UFSExchangeDocumentIndex> {
    Logger log = LoggerFactory.getLogger(getClass());


    /**
     * Adds exactly one record per call. Checksum, content size and product type go onto the record
     * but not into the aggregator, so the aggregated text does not include them.
     */
    @Override
    public void create(EntityContainer<UFSExchangeDocument> container, Collection<BaseIndexData<UFSExchangeDocument, UFSExchangeDocumentIndex>> indexes) {
        UFSExchangeDocument document = container.getEntity();
        UFSExchangeDocumentIndexData indexData = new UFSExchangeDocumentIndexData();
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(document.getCreated());
        aggregator.aggregate(document.getLocation());
        aggregator.aggregate(document.getStatus());
        aggregator.aggregate(document.getIssued());
        aggregator.aggregate(document.getSystemNumber());
        aggregator.aggregate(document.getTravellers());
        aggregator.aggregate(document.getTransactionType());
        aggregator.aggregate(document.getRelatedBookingFile());
        indexData.setCreated(document.getCreated());
        indexData.setCheckSum(document.getCheckSum());
        indexData.setLocation(document.getLocation());
        indexData.setStatus(document.getStatus());
        indexData.setIssued(document.getIssued());
        indexData.setSystemNumber(document.getSystemNumber());
        indexData.setTravellers(document.getTravellers());
        indexData.setTransactionType(document.getTransactionType());
        // Null content is recorded as size 0. Otherwise the size is the array length; for example,
        // 512 elements gives 512.
        indexData.setSize(document.getContent() == null ? 0 : document.getContent().length);
        indexData.setRelatedBookingFile(document.getRelatedBookingFile());
        indexData.setAggregatedData(aggregator.toString());
        // Product type is set after the aggregated data and is not part of it.
        indexData.setProductType(document.getProductType());
        indexes.add(indexData);
    }

    /**
     * Matches the class that create instantiates.
     */
    @Override
    public Class<? extends BaseIndexData<UFSExchangeDocument, UFSExchangeDocumentIndex>> getDataClass() {
        return UFSExchangeDocumentIndexData.class;
    }

    @Override
    public Class<UFSExchangeDocument> getEntityType() {
        return UFSExchangeDocument.class;
    }

    @Override
    public Class<UFSExchangeDocumentIndex> getIndexClass() {
        return UFSExchangeDocumentIndex.class;
    }
}
