package com.evtavan.xtrip.common.model.profile;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * RulesHolderIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedRulesHolderIndex extends RulesHolderIndex {

    private static final long serialVersionUID = -277587046933957718L;

    /**
     * Uses the parent class name, so counts share a key with the plain RulesHolderIndex.
     */
    private static final String INDEX_ID = RulesHolderIndex.class.getName();

    public InstrumentedRulesHolderIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // Only name is counted. Other inherited getters are read without a record.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
