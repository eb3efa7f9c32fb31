package com.evtavan.xtrip.common.model.qualityCheck;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * OrganizationQualityCheckRulesIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedOrganizationQualityCheckRulesIndex extends OrganizationQualityCheckRulesIndex {

    private static final long serialVersionUID = 305427597696729494L;

    /**
     * Statistics are recorded under the plain index class name, so reads through this subclass are
     * attributed to OrganizationQualityCheckRulesIndex.
     */
    private static final String INDEX_ID = OrganizationQualityCheckRulesIndex.class.getName();

    public InstrumentedOrganizationQualityCheckRulesIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
