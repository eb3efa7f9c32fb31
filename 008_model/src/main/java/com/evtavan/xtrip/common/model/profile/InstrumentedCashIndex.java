/*
 * Each overridden CashIndex getter reports the read to IndexUsageHandler first and then returns
 * the superclass value unchanged. The only added state is a constant id shared by every instance.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * CashIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedCashIndex extends CashIndex {

    private static final long serialVersionUID = 492093517172405766L;

    /**
     * Uses the CashIndex class name as the statistics key, not this subclass's name.
     */
    private static final String INDEX_ID = CashIndex.class.getName();

    public InstrumentedCashIndex(String uid) {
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
    public EntityReference<Organization> getOrganization() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "organization");
        return super.getOrganization();
    }

    @Override
    public EntityReference<? extends BaseProfile> getOwner() {
        // Reported as "owner" whatever concrete profile type the wildcard reference holds.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "owner");
        return super.getOwner();
    }
}
