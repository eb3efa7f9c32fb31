/*
 * Builds one index record for a FlyArystan exchange document, so the storage layer can find the
 * document by its fields. The three getters tell that layer which data, index and entity classes
 * this handler pairs. create copies the document's identifying fields into a
 * FlyArystanExchangeDocumentIndexData and gathers product numbers, traveller names and transaction
 * types from its products. The location, owner, PNR, product-derived lists and status are also fed
 * to a DataAggregator, whose string form is stored as the aggregated data.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.storage;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.parsers.model.TransactionType;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocument;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocumentIndex;
import com.evtavan.xtrip.common.parsers.model.flyArystan.FlyArystanExchangeDocumentIndexData;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class FlyArystanExchangeDocumentIndexHandler implements IndexHandler<FlyArystanExchangeDocument, FlyArystanExchangeDocumentIndex> {

    @Override
    public Class<? extends BaseIndexData<FlyArystanExchangeDocument, FlyArystanExchangeDocumentIndex>> getDataClass() {
        return FlyArystanExchangeDocumentIndexData.class;
    }

    @Override
    public Class<FlyArystanExchangeDocumentIndex> getIndexClass() {
        return FlyArystanExchangeDocumentIndex.class;
    }

    @Override
    public Class<FlyArystanExchangeDocument> getEntityType() {
        return FlyArystanExchangeDocument.class;
    }

    @Override
    public void create(EntityContainer<FlyArystanExchangeDocument> etc,
                       Collection<BaseIndexData<FlyArystanExchangeDocument, FlyArystanExchangeDocumentIndex>> indexes) throws Exception {
        FlyArystanExchangeDocumentIndexData data = new FlyArystanExchangeDocumentIndexData();
        // The record joins the caller's collection before it is filled, so every later setter
        // changes the object the caller already holds, and an exception midway leaves a partly
        // filled record there.
        indexes.add(data);
        DataAggregator aggregator = new DataAggregator();
        FlyArystanExchangeDocument ett = etc.getEntity();
        // The document uid becomes the navigation key that links this index entry back to its
        // document.
        data.setNavigationKey(ett.getUid());
        data.setCheckSum(ett.getCheckSum());
        data.setCreated(ett.getCreated());
        data.setLocation(ett.getLocation());
        aggregator.aggregate(ett.getLocation());
        data.setOwner(ett.getOwner());
        aggregator.aggregate(ett.getOwner());
        data.setPNR(ett.getPNR());
        aggregator.aggregate(ett.getPNR());
        // Nulls are dropped in all three lists, but only traveller names and transaction types
        // pass through distinct(); product numbers keep repeats.
        List<String> productNumbers = ett.getProducts().stream().map(p -> p.getProductNumber())
                .filter(Objects::nonNull).collect(Collectors.toList());
        data.setProductNumbers(productNumbers);
        aggregator.aggregate(productNumbers);
        List<String> travellersNames = ett.getProducts().stream().map(p -> p.getTravellerName())
                .filter(Objects::nonNull).distinct().collect(Collectors.toList());
        data.setTravellerNames(travellersNames);
        aggregator.aggregate(travellersNames);
        List<TransactionType> transactionTypes = ett.getProducts().stream().map(p -> p.getTransactionType())
                .filter(Objects::nonNull).distinct().collect(Collectors.toList());
        data.setTransactionTypes(transactionTypes);
        aggregator.aggregate(transactionTypes);
        // Size is the content array's length, or 0 when there is no content.
        data.setSize(ett.getContent() == null ? 0 : ett.getContent().length);
        data.setStatus(ett.getStatus());
        aggregator.aggregate(ett.getStatus());
        // Set last, so the string holds every value aggregated above; checksum, creation time and
        // size are not part of it.
        data.setAggregatedData(aggregator.toString());
    }
}
