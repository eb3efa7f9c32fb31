/*
 * Builds one index row per external finance document. create makes the row and an aggregator, lets
 * updateData fill both, then stores the aggregated text and adds the row to the caller's
 * collection. updateData copies parties, date, type, amount and contract, and uses the document
 * uid as navigation key. When the document has an owning booking file, it also searches the
 * booking file index for that file's full number.
 */
package com.evtavan.xtrip.server.model.index;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.finance.ExternalFinanceDocument;
import com.evtavan.xtrip.common.model.finance.ExternalFinanceDocumentIndex;
import com.evtavan.xtrip.common.model.finance.ExternalFinanceDocumentIndexData;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;
import com.evtavan.xtrip.server.db.storage.model.DataAggregator;
import com.evtavan.xtrip.server.db.storage.model.IndexHandler;

import java.util.Collection;

public class ExternalFinanceDocumentIndexHandler implements IndexHandler<ExternalFinanceDocument, ExternalFinanceDocumentIndex> {


    public Class<? extends BaseIndexData<ExternalFinanceDocument,ExternalFinanceDocumentIndex>> getDataClass() {
        return ExternalFinanceDocumentIndexData.class;
    }

    public Class<ExternalFinanceDocumentIndex> getIndexClass() {
        return ExternalFinanceDocumentIndex.class;
    }

    public Class<ExternalFinanceDocument> getEntityType() {
        return ExternalFinanceDocument.class;
    }

    public void create(EntityContainer<ExternalFinanceDocument> etc, Collection<BaseIndexData<ExternalFinanceDocument,ExternalFinanceDocumentIndex>> indexes) throws Exception {
        ExternalFinanceDocumentIndexData data=new ExternalFinanceDocumentIndexData();
        DataAggregator aggregator=new DataAggregator();
        // updateData must run before toString is taken, since it is what fills the aggregator;
        // reversing the order would store text without the document's values.
        updateData(data, aggregator, etc);
        data.setAggregatedData(aggregator.toString());
        indexes.add(data);

    }

    /**
     * Protected and split out from create so the row and aggregator are filled in one pass. It
     * performs an index search when an owner is present.
     */
    protected void updateData(ExternalFinanceDocumentIndexData data, DataAggregator aggregator, EntityContainer<ExternalFinanceDocument> etc) {
        ExternalFinanceDocument doc=etc.getEntity();
        data.setAgent(doc.getAgent());
        data.setCustomer(doc.getCustomer());
        data.setDate(doc.getDate());
        data.setDocumentType(doc.getFinanceDocumentType());
        // The navigation key is the finance document's own uid.
        data.setNavigationKey(doc.getUid());
        // The full number is derived from the document by TextUtil.buildFullNumber and is also
        // aggregated below.
        data.setNumber(TextUtil.buildFullNumber(doc));
        data.setSupplier(doc.getSupplier());
        data.setPayer(doc.getPayer());
        data.setContract(doc.getContract());
        data.setTotalAmount(doc.getTotalAmount());

        EntityReference<BookingFile> bookingFileRef=doc.getOwner();
        data.setBookingFile(bookingFileRef);
        // Without an owner, the booking file reference is stored as null and no search runs, so
        // the booking file number stays unset.
        if(bookingFileRef!=null){
            SearchQuery bookingFileQuery=new SearchQuery();
            bookingFileQuery.getCriteria().getCriterions().add(SearchCriterion.eq("containerUid", bookingFileRef.getUid()));
            bookingFileQuery.getPreferredProperties().add(BookingFileIndex.Property.fullNumber.name());
            // The query matches index rows whose containerUid is the booking file's uid, requests
            // only the fullNumber property and returns at most 2 rows, which are handed to
            // CollectionUtil.single.
            bookingFileQuery.setLimit(2);
            BookingFileIndex bookingFileIndex= CollectionUtil.single(EntityStorage.get().search(BookingFileIndex.class, bookingFileQuery).getData());
            // The number stays empty if the booking file has no index row yet.
            if(bookingFileIndex!=null){
                data.setBookingFileNumber(bookingFileIndex.getFullNumber());
            }
        }

        // The aggregated text uses getType while the dedicated field uses getFinanceDocumentType.
        // It includes the owner reference but not the date, contract, amount or booking file
        // number.
        aggregator.aggregate(doc.getAgent());
        aggregator.aggregate(TextUtil.buildFullNumber(doc));
        aggregator.aggregate(doc.getType());
        aggregator.aggregate(doc.getSupplier());
        aggregator.aggregate(doc.getCustomer());
        aggregator.aggregate(doc.getPayer());
        aggregator.aggregate(doc.getOwner());
    }
}
