/*
 * Subclass of IndexSettingsIndex that reports each property read to IndexUsageHandler before
 * returning the inherited value. The stored data and setters are unchanged.
 */
package com.evtavan.xtrip.common.model.system.index.settings;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * IndexSettingsIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedIndexSettingsIndex extends IndexSettingsIndex {

    private static final long serialVersionUID = -931533821392082346L;

    public InstrumentedIndexSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public L10nString getIndexName() {
        // The read is recorded under the base class name, not this subclass's, so usage counts are
        // grouped with IndexSettingsIndex. The report happens before the value is returned.
        IndexUsageHandler.get().statRetrieving(IndexSettingsIndex.class.getName(), "indexName");
        return super.getIndexName();
    }

    @Override
    public boolean isUsed() {
        // Same pattern for the used flag. The property name passed here must match its Property
        // constant.
        IndexUsageHandler.get().statRetrieving(IndexSettingsIndex.class.getName(), "used");
        return super.isUsed();
    }
}
