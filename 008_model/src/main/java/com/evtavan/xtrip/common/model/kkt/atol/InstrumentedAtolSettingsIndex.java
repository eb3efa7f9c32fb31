/*
 * Wraps each getter of AtolSettingsIndex so that every read first calls
 * IndexUsageHandler.statRetrieving with the base index class name and the property name, then
 * returns the stored value unchanged.
 */
package com.evtavan.xtrip.common.model.kkt.atol;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * AtolSettingsIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedAtolSettingsIndex extends AtolSettingsIndex {

    private static final long serialVersionUID = -2307508242451058165L;

    public InstrumentedAtolSettingsIndex(String uid) {
        super(uid);
    }

    @Override
    public String getName() {
        // Passes AtolSettingsIndex rather than this class as the id, so reads are reported under
        // the plain index's name; the property string must match its Property constant.
        IndexUsageHandler.get().statRetrieving(AtolSettingsIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public String getGroupCode() {
        IndexUsageHandler.get().statRetrieving(AtolSettingsIndex.class.getName(), "groupCode");
        return super.getGroupCode();
    }

    @Override
    public String getWebSite() {
        IndexUsageHandler.get().statRetrieving(AtolSettingsIndex.class.getName(), "webSite");
        return super.getWebSite();
    }

    @Override
    public String getEmail() {
        IndexUsageHandler.get().statRetrieving(AtolSettingsIndex.class.getName(), "email");
        return super.getEmail();
    }
}
