package com.evtavan.xtrip.common.model.security.acl;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * IbeCorpAclAspectIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedIbeCorpAclAspectIndex extends IbeCorpAclAspectIndex {

    private static final long serialVersionUID = 1067622053161885219L;

    /**
     * Reads are counted under the plain index class name, so instrumented and plain indexes share
     * one statistics key.
     */
    private static final String INDEX_ID = IbeCorpAclAspectIndex.class.getName();

    public InstrumentedIbeCorpAclAspectIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // Counted on every call, before the value is returned.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public IbeCorpAclAspectVariantsType getVariantsType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "variantsType");
        return super.getVariantsType();
    }
}
