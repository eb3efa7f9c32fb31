/*
 * Each overridden CompanyGroupIndex getter reports the read to IndexUsageHandler and then returns
 * the superclass value unchanged. The only added state is the constant id shared by all instances.
 */
package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * CompanyGroupIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedCompanyGroupIndex extends CompanyGroupIndex {

    private static final long serialVersionUID = -251024632978187019L;

    /**
     * Statistics are keyed by the CompanyGroupIndex class name, not by this subclass.
     */
    private static final String INDEX_ID = CompanyGroupIndex.class.getName();

    public InstrumentedCompanyGroupIndex(String uid) {
        super(uid);
    }

    @Override
    public String getFullName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "fullName");
        return super.getFullName();
    }

    @Override
    public String getShortName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "shortName");
        return super.getShortName();
    }

    @Override
    public EntityReference<Holding> getHolding() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "holding");
        return super.getHolding();
    }
}
