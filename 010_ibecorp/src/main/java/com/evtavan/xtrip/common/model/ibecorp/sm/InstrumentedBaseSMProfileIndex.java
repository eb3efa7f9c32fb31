package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * BaseSMProfileIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedBaseSMProfileIndex extends BaseSMProfileIndex {

    private static final long serialVersionUID = -993824462661168611L;

    /**
     * Keyed by the plain index's class name, so usage is reported under BaseSMProfileIndex rather
     * than this subclass.
     */
    private static final String INDEX_ID = BaseSMProfileIndex.class.getName();

    public InstrumentedBaseSMProfileIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<SMSite> getSite() {
        // Only reads are counted; setters are inherited unchanged.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "site");
        return super.getSite();
    }

    @Override
    public SMProfileType getProfileType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "profileType");
        return super.getProfileType();
    }
}
