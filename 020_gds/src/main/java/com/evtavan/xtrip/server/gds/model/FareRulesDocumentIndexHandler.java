/*
 * Builds search index entries for Document entities. create skips any document whose type is not
 * FARE_RULES. Otherwise it fills one FareRulesDocumentIndexData through the updateData hook,
 * stores the aggregator's text on it and appends it to the caller's collection. The three class
 * getters tell the storage layer which entity, index and data classes this handler covers.
 */
package com.evtavan.xtrip.server.gds.model;

import com.evtavan.xtrip.common.gds.model.FareRulesDocumentIndex;
import com.evtavan.xtrip.common.gds.model.FareRulesDocumentIndexData;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.system.Document;
import com.evtavan.xtrip.common.model.system.DocumentType;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class FareRulesDocumentIndexHandler implements  IndexHandler<Document, FareRulesDocumentIndex>{

    @Override
    public Class<? extends BaseIndexData<Document, FareRulesDocumentIndex>> getDataClass() {
        return FareRulesDocumentIndexData.class;
    }

    @Override
    public Class<FareRulesDocumentIndex> getIndexClass() {
        return FareRulesDocumentIndex.class;
    }

    @Override
    public Class<Document> getEntityType() {
        return Document.class;
    }

    @Override
    public void create(
            EntityContainer<Document> etc,
            Collection<BaseIndexData<Document, FareRulesDocumentIndex>> indexes) {
        // Documents of any other type add nothing, so the caller's collection is left unchanged
        // for them.
        if(!accept(etc)){
            return;
        }
        FareRulesDocumentIndexData data = new FareRulesDocumentIndexData();
        DataAggregator aggregator = new DataAggregator();
        // A fresh data object and aggregator are made per call, so nothing carries over between
        // documents.
        updateData(data, aggregator, etc);
        // The aggregated text is read only after updateData has run, so anything a subclass adds
        // to the aggregator during the hook ends up on the entry.
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);
    }

    protected boolean accept(EntityContainer<Document> etc) {
        // A document whose type is not set is rejected rather than indexed.
        return DocumentType.FARE_RULES == etc.getEntity().getType();
    }

    // Hook for subclasses to fill the index data and aggregated search text.
    protected void updateData(FareRulesDocumentIndexData data, DataAggregator aggregator,
                              EntityContainer<Document> etc) {
    }


}
