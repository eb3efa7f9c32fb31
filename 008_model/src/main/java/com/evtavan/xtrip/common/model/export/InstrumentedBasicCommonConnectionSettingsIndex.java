package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * BasicCommonConnectionSettingsIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedBasicCommonConnectionSettingsIndex extends BasicCommonConnectionSettingsIndex {

    private static final long serialVersionUID = -1003297017580345103L;

    /**
     * Reads are keyed by the plain index class name, so this subclass reports under the same id as
     * the base index.
     */
    private static final String INDEX_ID = BasicCommonConnectionSettingsIndex.class.getName();

    public InstrumentedBasicCommonConnectionSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // The read is counted on every call, including repeated reads of the same property.
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }

    @Override
    public ConnectionType getConnectionType() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "connectionType");
        return super.getConnectionType();
    }
}
