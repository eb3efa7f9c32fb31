package com.evtavan.xtrip.common.model.ibecorp.sm;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * SMGeneralSettingsIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedSMGeneralSettingsIndex extends SMGeneralSettingsIndex {

    private static final long serialVersionUID = 727637429170199506L;

    /**
     * Keyed by the plain index's class name, so usage is reported under SMGeneralSettingsIndex.
     */
    private static final String INDEX_ID = SMGeneralSettingsIndex.class.getName();

    public InstrumentedSMGeneralSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<SMSite> getSite() {
        // Only reads are counted; the setter is inherited unchanged.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "site");
        return super.getSite();
    }
}
