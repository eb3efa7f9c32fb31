/*
 * Subclass of UFSExchangeDocumentIndex that reports each read through its overridden getters to
 * IndexUsageHandler, keyed by UFSExchangeDocumentIndex's class name and a property-name literal,
 * and then returns the inherited value. Its getters follow the SPGD index set, with issued as the
 * date property, plus productType. The handler is looked up through IndexUsageHandler.get() on
 * every call instead of being stored in a field, so no handler reference becomes part of the
 * serialized state.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * UFSExchangeDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedUFSExchangeDocumentIndex extends UFSExchangeDocumentIndex {

    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to load.
     */
    private static final long serialVersionUID = 788852872794240198L;

    /**
     * Forwards the uid only; all behaviour added by this class is in the getters.
     */
    public InstrumentedUFSExchangeDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public String getLocation() {
        // Reporting happens before the delegated read, and the key is the base class name, so
        // stats from this subclass are grouped with the UFS index type.
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "location");
        return super.getLocation();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public String getCheckSum() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "checkSum");
        return super.getCheckSum();
    }

    @Override
    public int getSize() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "size");
        return super.getSize();
    }

    @Override
    public ProcessingStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public Date getIssued() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "issued");
        return super.getIssued();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public TransactionType getTransactionType() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "transactionType");
        return super.getTransactionType();
    }

    @Override
    public EntityReference<BookingFile> getRelatedBookingFile() {
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "relatedBookingFile");
        return super.getRelatedBookingFile();
    }

    @Override
    public ProductType getProductType() {
        // productType is the one property this index has beyond the SPGD set, and its stat key is
        // "productType".
        IndexUsageHandler.get().statRetrieving(UFSExchangeDocumentIndex.class.getName(), "productType");
        return super.getProductType();
    }
}
