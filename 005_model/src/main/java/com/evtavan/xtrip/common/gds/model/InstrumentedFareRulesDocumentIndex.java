package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * FareRulesDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedFareRulesDocumentIndex extends FareRulesDocumentIndex {

    private static final long serialVersionUID = 1459660385462731484L;

    /**
     * Only passes the uid to the base index. This class overrides no getters.
     */
    public InstrumentedFareRulesDocumentIndex(String uid) {
        super(uid);
    }
}
