/*
 * Overrides four getters of ErasureRequestIndex: number, status, created and activeTask. Each one
 * records the property name with IndexUsageHandler and then returns the inherited value unchanged.
 */
package com.evtavan.xtrip.common.model.erasure;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * ErasureRequestIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedErasureRequestIndex extends ErasureRequestIndex {

    private static final long serialVersionUID = -1085391170713549245L;

    /**
     * Stats are keyed by the name of ErasureRequestIndex, not of this subclass.
     */
    private static final String INDEX_ID = ErasureRequestIndex.class.getName();

    public InstrumentedErasureRequestIndex(String uid) {
        super(uid);
    }

    @Override
    public String getNumber() {
        // The read is recorded before the super getter runs, so it is counted even if that getter
        // throws.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public ErasureRequestStatus getStatus() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "status");
        return super.getStatus();
    }

    @Override
    public Date getCreated() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "created");
        return super.getCreated();
    }

    @Override
    public String getActiveTask() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "activeTask");
        return super.getActiveTask();
    }
}
