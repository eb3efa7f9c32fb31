/*
 * Overrides each of the five getters of SapLogDocumentIndex so that every call reports the
 * property's name to IndexUsageHandler before returning the inherited value. Setters are not
 * overridden, so filling the index counts nothing.
 */
package com.evtavan.xtrip.common.model.ibecorp.sap;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * SapLogDocumentIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedSapLogDocumentIndex extends SapLogDocumentIndex {

    private static final long serialVersionUID = -794768934957650016L;

    /**
     * Uses the plain index's class name, so reads are reported under the same id whichever of the
     * two classes answers them.
     */
    private static final String INDEX_ID = SapLogDocumentIndex.class.getName();

    public InstrumentedSapLogDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public SapLogDocumentType getType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "type");
        return super.getType();
    }

    @Override
    public SapLogDocumentStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "status");
        return super.getStatus();
    }

    @Override
    public Integer getIdComplexReserve() {
        // Reported with the same spelling as the Property constant idComplexReserve.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "idComplexReserve");
        return super.getIdComplexReserve();
    }

    @Override
    public Integer getIdReserve() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "idReserve");
        return super.getIdReserve();
    }

    @Override
    public Date getDateLastLogContent() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "dateLastLogContent");
        return super.getDateLastLogContent();
    }
}
