/*
 * Each overridden CashRegisterIndex getter reports the read to IndexUsageHandler and then returns
 * the superclass value as is. The class keeps no state of its own beyond a constant id, and its
 * inherited setters report nothing.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * CashRegisterIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedCashRegisterIndex extends CashRegisterIndex {

    private static final long serialVersionUID = -561419055779287791L;

    /**
     * Keyed by the CashRegisterIndex class name, so counts are grouped under the plain index type.
     */
    private static final String INDEX_ID = CashRegisterIndex.class.getName();

    public InstrumentedCashRegisterIndex(String uid) {
        super(uid);
    }

    @Override
    public boolean isDisabled() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "disabled");
        return super.isDisabled();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public String getModel() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "model");
        return super.getModel();
    }

    @Override
    public String getNumber() {
        // The key matches the property name, so "number" and "registryNumber" are counted
        // separately even though both are numbers.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "number");
        return super.getNumber();
    }

    @Override
    public String getRegistryNumber() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "registryNumber");
        return super.getRegistryNumber();
    }

    @Override
    public EntityReference<SalesPoint> getSalesPoint() {
        // The reference is returned as the superclass gives it; only the read of the reference
        // itself is counted, not any later resolution of it.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPoint");
        return super.getSalesPoint();
    }
}
