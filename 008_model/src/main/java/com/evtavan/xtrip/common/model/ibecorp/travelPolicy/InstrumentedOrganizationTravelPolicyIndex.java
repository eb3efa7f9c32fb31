package com.evtavan.xtrip.common.model.ibecorp.travelPolicy;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * OrganizationTravelPolicyIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedOrganizationTravelPolicyIndex extends OrganizationTravelPolicyIndex {

    private static final long serialVersionUID = -650729473617244323L;

    /**
     * Reads are reported under the plain index class name, so statistics do not depend on which of
     * the two classes was created.
     */
    private static final String INDEX_ID = OrganizationTravelPolicyIndex.class.getName();

    public InstrumentedOrganizationTravelPolicyIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
