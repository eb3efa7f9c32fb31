/*
 * Builds the search-index record for an SPGD exchange document. create copies the document's
 * metadata into a new SPGDExchangeDocumentIndexData, adds a DataAggregator string built from eight
 * of those fields, and appends the record to the collection the caller passes in. The three class
 * getters tell the storage layer which entity, index and index-data types this handler covers, and
 * must agree with the types create uses.
 */
package com.evtavan.xtrip.server.railway.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.railway.parsers.SPGDExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.SPGDExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.SPGDExchangeDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SPGDExchangeDocumentIndexHandler implements IndexHandler<SPGDExchangeDocument,SPGDExchangeDocumentIndex> {
    Logger log = LoggerFactory.getLogger(getClass());


    /**
     * Appends exactly one record per call and neither clears nor reads the collection it is given.
     * Checksum and content size are stored on the record but are not fed to the aggregator, so
     * they do not appear in the aggregated text.
     */
    @Override
    public void create(EntityContainer<SPGDExchangeDocument> container, Collection<BaseIndexData<SPGDExchangeDocument, SPGDExchangeDocumentIndex>> indexes) {
        SPGDExchangeDocument document = container.getEntity();
        SPGDExchangeDocumentIndexData indexData = new SPGDExchangeDocumentIndexData();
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
        // Size is the length of the content array, and a document with null content is recorded as
        // 0 instead of failing; for example, a 2048-element content array gives 2048.
        indexData.setSize(document.getContent() == null ? 0 : document.getContent().length);
        indexData.setRelatedBookingFile(document.getRelatedBookingFile());
        // toString is taken only after all eight aggregate calls, so the stored text covers every
        // aggregated field.
        indexData.setAggregatedData(aggregator.toString());
        indexes.add(indexData);
    }

    /**
     * Matches the concrete class that create instantiates, so records built there have the
     * declared data type.
     */
    @Override
    public Class<? extends BaseIndexData<SPGDExchangeDocument, SPGDExchangeDocumentIndex>> getDataClass() {
        return SPGDExchangeDocumentIndexData.class;
    }

    @Override
    public Class<SPGDExchangeDocument> getEntityType() {
        return SPGDExchangeDocument.class;
    }

    @Override
    public Class<SPGDExchangeDocumentIndex> getIndexClass() {
        return SPGDExchangeDocumentIndex.class;
    }
}
