/*
 * Each overridden CashRegisterWorkplaceIndex getter reports the read to IndexUsageHandler and then
 * returns the superclass value unchanged. The only state added is a constant id shared by all
 * instances.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * CashRegisterWorkplaceIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedCashRegisterWorkplaceIndex extends CashRegisterWorkplaceIndex {

    private static final long serialVersionUID = -940023930919858221L;

    /**
     * Keyed by the plain CashRegisterWorkplaceIndex class name rather than this subclass.
     */
    private static final String INDEX_ID = CashRegisterWorkplaceIndex.class.getName();

    public InstrumentedCashRegisterWorkplaceIndex(String uid) {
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
    public EntityReference<SalesPoint> getSalesPoint() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "salesPoint");
        return super.getSalesPoint();
    }
}
