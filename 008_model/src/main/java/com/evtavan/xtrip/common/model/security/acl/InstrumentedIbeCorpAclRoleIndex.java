package com.evtavan.xtrip.common.model.security.acl;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * IbeCorpAclRoleIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedIbeCorpAclRoleIndex extends IbeCorpAclRoleIndex {

    private static final long serialVersionUID = 638848049257925779L;

    /**
     * Reads are counted under the plain index class name, the key the plain index shares.
     */
    private static final String INDEX_ID = IbeCorpAclRoleIndex.class.getName();

    public InstrumentedIbeCorpAclRoleIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // Counted on every call, before the value is returned.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
