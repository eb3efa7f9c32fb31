/*
 * Builds index data for an ExpressExchangeDocument held in a storage container. create copies the
 * document's key fields into a new ExpressExchangeDocumentIndexData, adds the content size and an
 * aggregated text of selected fields, and appends that one record to the caller's collection. The
 * three class getters report the entity, index and data types this handler works with.
 */
package com.evtavan.xtrip.server.railway.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocument;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocumentIndex;
import com.evtavan.xtrip.common.railway.parsers.ExpressExchangeDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressExchangeDocumentIndexHandler implements IndexHandler<ExpressExchangeDocument, ExpressExchangeDocumentIndex> {

    Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void create(EntityContainer<ExpressExchangeDocument> etc, Collection<BaseIndexData<ExpressExchangeDocument, ExpressExchangeDocumentIndex>> indexes) {
        ExpressExchangeDocument eed = etc.getEntity();
        ExpressExchangeDocumentIndexData indexData = new ExpressExchangeDocumentIndexData();
        // Eight fields feed the aggregate, in this order. The checksum and size are stored in the
        // index but left out of the aggregated text.
        DataAggregator aggregator = new DataAggregator();
        aggregator.aggregate(eed.getCreated());
        aggregator.aggregate(eed.getLocation());
        aggregator.aggregate(eed.getStatus());
        aggregator.aggregate(eed.getIssueDate());
        aggregator.aggregate(eed.getSystemNumber());
        aggregator.aggregate(eed.getTravellers());
        aggregator.aggregate(eed.getTransactionType());
        aggregator.aggregate(eed.getRelatedBookingFile());
        indexData.setCreated(eed.getCreated());
        indexData.setCheckSum(eed.getCheckSum());
        indexData.setLocation(eed.getLocation());
        indexData.setStatus(eed.getStatus());
        indexData.setIssueDate(eed.getIssueDate());
        indexData.setSystemNumber(eed.getSystemNumber());
        indexData.setTravellers(eed.getTravellers());
        indexData.setTransactionType(eed.getTransactionType());
        // Size is the content array length, or 0 when content is null; for example, 2048 bytes of
        // content gives size 2048.
        indexData.setSize(eed.getContent() == null ? 0 : eed.getContent().length);
        indexData.setRelatedBookingFile(eed.getRelatedBookingFile());
        // The aggregate is read only after all eight aggregate calls, so a field aggregated after
        // this line would not appear in it.
        indexData.setAggregatedData(aggregator.toString());
        indexes.add(indexData);
    }

    @Override
    public Class<? extends BaseIndexData<ExpressExchangeDocument, ExpressExchangeDocumentIndex>> getDataClass() {
        return ExpressExchangeDocumentIndexData.class;
    }

    @Override
    public Class<ExpressExchangeDocument> getEntityType() {
        return ExpressExchangeDocument.class;
    }

    @Override
    public Class<ExpressExchangeDocumentIndex> getIndexClass() {
        return ExpressExchangeDocumentIndex.class;
    }
}
