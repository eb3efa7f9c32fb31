/*
 * Wraps each getter of RedAppsLicenceCardIndex. Every read first reports the class and property
 * name to the handler from IndexUsageHandler.get(), then returns the value the base class holds.
 * Setters are not overridden, so writes go unreported.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

/**
 * RedAppsLicenceCardIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedRedAppsLicenceCardIndex extends RedAppsLicenceCardIndex {

    private static final long serialVersionUID = 4441497712642372416L;

    public InstrumentedRedAppsLicenceCardIndex(String uid) {
        super(uid);
    }

    @Override
    public String getLicenceKey() {
        // The report names the base index class rather than this subclass, and it is made before
        // the stored value is fetched.
        IndexUsageHandler.get().statRetrieving(RedAppsLicenceCardIndex.class.getName(), "licenceKey");
        return super.getLicenceKey();
    }

    @Override
    public boolean isActive() {
        IndexUsageHandler.get().statRetrieving(RedAppsLicenceCardIndex.class.getName(), "active");
        return super.isActive();
    }

    @Override
    public String getName() {
        IndexUsageHandler.get().statRetrieving(RedAppsLicenceCardIndex.class.getName(), "name");
        return super.getName();
    }

    @Override
    public int getAppsNumber() {
        IndexUsageHandler.get().statRetrieving(RedAppsLicenceCardIndex.class.getName(), "appsNumber");
        return super.getAppsNumber();
    }
}
