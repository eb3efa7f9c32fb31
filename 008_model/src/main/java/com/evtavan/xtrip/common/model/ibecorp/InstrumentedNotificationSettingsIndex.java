package com.evtavan.xtrip.common.model.ibecorp;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * NotificationSettingsIndex that reports each property read to the IndexUsageHandler; created instead of
 * the plain index while usage statistics are enabled.
 */
public class InstrumentedNotificationSettingsIndex extends NotificationSettingsIndex {

    private static final long serialVersionUID = 739851204639118488L;

    /**
     * Reads are reported under the plain index class name, so statistics do not depend on which of
     * the two classes was created.
     */
    private static final String INDEX_ID = NotificationSettingsIndex.class.getName();

    public InstrumentedNotificationSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(INDEX_ID, "name");
        return super.getName();
    }
}
