/*
 * Overrides each of the five getters of LicenceDocumentIndex. Each read first calls statRetrieving
 * on the handler returned by IndexUsageHandler.get(), passing the base class name and the
 * property's name, and then returns the inherited value. Setters are inherited and report nothing,
 * so filling the index is not counted as a read.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * LicenceDocumentIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedLicenceDocumentIndex extends LicenceDocumentIndex {

    private static final long serialVersionUID = 2824064502726014791L;

    public InstrumentedLicenceDocumentIndex(String uid) {
        super(uid);
    }

    @Override
    public LicenceDocumentStatus getStatus() {
        // Reported under LicenceDocumentIndex's name rather than this subclass's name, so its
        // stats share one key with the base index.
        IndexUsageHandler.get().statRetrieving(LicenceDocumentIndex.class.getName(), "status");
        return super.getStatus();
    }

    @Override
    public Date getLicenceLastDateUpdated() {
        IndexUsageHandler.get().statRetrieving(LicenceDocumentIndex.class.getName(), "licenceLastDateUpdated");
        return super.getLicenceLastDateUpdated();
    }

    @Override
    public Date getInstallationLastDateUpdated() {
        IndexUsageHandler.get().statRetrieving(LicenceDocumentIndex.class.getName(), "installationLastDateUpdated");
        return super.getInstallationLastDateUpdated();
    }

    @Override
    public String getNote() {
        IndexUsageHandler.get().statRetrieving(LicenceDocumentIndex.class.getName(), "note");
        return super.getNote();
    }

    @Override
    public String getAppId() {
        IndexUsageHandler.get().statRetrieving(LicenceDocumentIndex.class.getName(), "appId");
        return super.getAppId();
    }
}
