/*
 * Subclass of SPGDArchiveExchangeDocumentIndex whose overridden getters each report a read to
 * IndexUsageHandler, keyed by the base class name and the property name, before returning the
 * inherited value. SPGDArchiveExchangeDocumentIndexData.toIndex builds this type instead of the
 * plain index when IndexUsageHandler.get().isStatEnabled() is true, so indexes built there report
 * reads only while statistics are enabled. The nine literals match the constant names in
 * SPGDArchiveExchangeDocumentIndex.Property and the names toIndex checks in preferredProperties.
 */
package com.evtavan.xtrip.common.railway.parsers;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.parsers.model.ProcessingStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * SPGDArchiveExchangeDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedSPGDArchiveExchangeDocumentIndex extends SPGDArchiveExchangeDocumentIndex {

    /**
     * Fixed serialization version; changing it breaks deserialization of instances serialized with
     * the current value.
     */
    private static final long serialVersionUID = 989672136629049626L;

    /**
     * Passes the uid straight to the base index; no extra state is added.
     */
    public InstrumentedSPGDArchiveExchangeDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public String getLocation() {
        // Using the base class name means reads are counted under
        // SPGDArchiveExchangeDocumentIndex, which is the type toIndex declares as its return type,
        // whichever of the two classes it actually built.
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "location");
        return super.getLocation();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "created");
        return super.getCreated();
    }

    @Override
    public String getCheckSum() {
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "checkSum");
        return super.getCheckSum();
    }

    @Override
    public int getSize() {
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "size");
        return super.getSize();
    }

    @Override
    public ProcessingStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public Date getIssueDate() {
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "issueDate");
        return super.getIssueDate();
    }

    @Override
    public String getSystemNumber() {
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "systemNumber");
        return super.getSystemNumber();
    }

    @Override
    public TransactionType getTransactionType() {
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "transactionType");
        return super.getTransactionType();
    }

    @Override
    public EntityReference<Organization> getAgency() {
        // Returns the reference as rebuilt by toIndex. It is null when agency was not among the
        // preferred properties, when no agency was stored, or when the stored class name could not
        // be resolved.
        IndexUsageHandler.get().statRetrieving(SPGDArchiveExchangeDocumentIndex.class.getName(), "agency");
        return super.getAgency();
    }
}
