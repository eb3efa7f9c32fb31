package com.evtavan.xtrip.common.model.forOfPayment;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * OrganizationFOPCheckRulesIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedOrganizationFOPCheckRulesIndex extends OrganizationFOPCheckRulesIndex {

    private static final long serialVersionUID = -693789373504340856L;

    /**
     * Usage is reported under the plain index class name, so counts merge with
     * OrganizationFOPCheckRulesIndex rather than this subclass.
     */
    private static final String INDEX_ID = OrganizationFOPCheckRulesIndex.class.getName();

    public InstrumentedOrganizationFOPCheckRulesIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // Records the read before delegating; setName is not counted.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
