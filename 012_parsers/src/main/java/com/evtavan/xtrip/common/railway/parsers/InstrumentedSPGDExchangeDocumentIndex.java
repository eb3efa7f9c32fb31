/*
 * Subclass of SPGDExchangeDocumentIndex that reports reads through its overridden getters to
 * IndexUsageHandler, keyed by the base class name and a property-name literal, and then returns
 * the inherited value. Nine getters are overridden; getTravellers is not among them, so reading
 * the travellers list is not reported. The date property here is issued, and its literal follows
 * that name.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * SPGDExchangeDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedSPGDExchangeDocumentIndex extends SPGDExchangeDocumentIndex {

    /**
     * Fixed serialization version; altering it makes earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = -747493579077956707L;

    public InstrumentedSPGDExchangeDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public String getLocation() {
        // Same pattern in every override below: fetch the handler, record base class name plus
        // property name, then delegate to super.
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "location");
        return super.getLocation();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public String getCheckSum() {
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "checkSum");
        return super.getCheckSum();
    }

    @Override
    public int getSize() {
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "size");
        return super.getSize();
    }

    @Override
    public ProcessingStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public Date getIssued() {
        // The literal is "issued", matching SPGDExchangeDocumentIndex.Property.issued. The archive
        // index uses "issueDate" instead, so a getter copied between the two needs its literal
        // changed.
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "issued");
        return super.getIssued();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public TransactionType getTransactionType() {
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "transactionType");
        return super.getTransactionType();
    }

    @Override
    public EntityReference<BookingFile> getRelatedBookingFile() {
        IndexUsageHandler.get().statRetrieving(SPGDExchangeDocumentIndex.class.getName(), "relatedBookingFile");
        return super.getRelatedBookingFile();
    }
}
