/*
 * Wraps an ExpressExchangeDocumentIndex so that reading any overridden property first reports the
 * read to IndexUsageHandler and then returns the value the base class holds. Each override calls
 * IndexUsageHandler.get() at the moment of the read, so no handler reference is kept in this
 * serializable object. The stat key is the base class name, not this subclass's name, together
 * with the property name as a string literal.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * ExpressExchangeDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedExpressExchangeDocumentIndex extends ExpressExchangeDocumentIndex {

    /**
     * Fixed stream version for Java serialization; changing it makes instances serialized earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2539173579433428884L;

    /**
     * Only forwards the uid. The instrumentation lives entirely in the getter overrides, so the
     * setters inherited from the base class store values without reporting anything.
     */
    public InstrumentedExpressExchangeDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public String getLocation() {
        // The report is made before the delegated read. The string literal is the only link
        // between this getter and its stat entry, so renaming the property without editing the
        // literal leaves reads counted under the old name.
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "location");
        return super.getLocation();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public String getCheckSum() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "checkSum");
        return super.getCheckSum();
    }

    @Override
    public int getSize() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "size");
        return super.getSize();
    }

    @Override
    public ProcessingStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "issueDate");
        return super.getIssueDate();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public TransactionType getTransactionType() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "transactionType");
        return super.getTransactionType();
    }

    @Override
    public EntityReference<BookingFile> getRelatedBookingFile() {
        IndexUsageHandler.get().statRetrieving(ExpressExchangeDocumentIndex.class.getName(), "relatedBookingFile");
        return super.getRelatedBookingFile();
    }
}
