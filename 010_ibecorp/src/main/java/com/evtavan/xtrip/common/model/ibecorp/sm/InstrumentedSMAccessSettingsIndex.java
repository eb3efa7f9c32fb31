package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * SMAccessSettingsIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedSMAccessSettingsIndex extends SMAccessSettingsIndex {

    private static final long serialVersionUID = 606902110241229628L;

    /**
     * Keyed by the plain index's class name, so usage is reported under SMAccessSettingsIndex
     * rather than this subclass.
     */
    private static final String INDEX_ID = SMAccessSettingsIndex.class.getName();

    public InstrumentedSMAccessSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<SMSite> getSite() {
        // Only reads are counted; setters are inherited unchanged.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "site");
        return super.getSite();
    }

    @Override
    public String getDomain() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "domain");
        return super.getDomain();
    }
}
