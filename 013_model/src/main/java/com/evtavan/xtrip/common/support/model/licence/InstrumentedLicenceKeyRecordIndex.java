/*
 * Reports each read of appId or lastDateUsed to the handler from IndexUsageHandler.get(), under
 * LicenceKeyRecordIndex's class name and the matching property name, and then returns the
 * inherited value.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * LicenceKeyRecordIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedLicenceKeyRecordIndex extends LicenceKeyRecordIndex {

    private static final long serialVersionUID = 2739133206709304723L;

    public InstrumentedLicenceKeyRecordIndex(String uid) {
        super(uid);
    }

    @Override
    public String getAppId() {
        IndexUsageHandler.get().statRetrieving(LicenceKeyRecordIndex.class.getName(), "appId");
        return super.getAppId();
    }

    @Override
    public Date getLastDateUsed() {
        IndexUsageHandler.get().statRetrieving(LicenceKeyRecordIndex.class.getName(), "lastDateUsed");
        // A read that returns null is reported the same as any other read.
        return super.getLastDateUsed();
    }
}
