/*
 * Reports each read of organizationName or state to IndexUsageHandler.statRetrieving before
 * returning the inherited value. The reads are filed under the KKTLicenceIndex class name, not
 * under this subclass. Reads of individualTaxpayerNumbers are not overridden and so are not
 * reported.
 */
package com.evtavan.xtrip.common.support.model;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * KKTLicenceIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedKKTLicenceIndex extends KKTLicenceIndex {

    private static final long serialVersionUID = 3592014349451270695L;

    public InstrumentedKKTLicenceIndex(String uid) {
        super(uid);
    }

    @Override
    public String getOrganizationName() {
        IndexUsageHandler.get().statRetrieving(KKTLicenceIndex.class.getName(), "organizationName");
        return super.getOrganizationName();
    }

    @Override
    public KKTLicenceState getState() {
        IndexUsageHandler.get().statRetrieving(KKTLicenceIndex.class.getName(), "state");
        return super.getState();
    }
}
