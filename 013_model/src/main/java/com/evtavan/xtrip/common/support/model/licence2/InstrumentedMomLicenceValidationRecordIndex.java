/*
 * Reports each read made through the seven getters it overrides on
 * MomLicenceValidationRecordIndex, from the licence reference to the counter. Each report goes to
 * the handler from IndexUsageHandler.get() before the inherited value is returned. Reports are
 * keyed by the base class name and by the getter name without get, such as ipAddress for
 * getIpAddress.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.usage.IndexUsageHandler;

import java.util.Date;

/**
 * MomLicenceValidationRecordIndex that reports each property read to the IndexUsageHandler.
 */
public class InstrumentedMomLicenceValidationRecordIndex extends MomLicenceValidationRecordIndex {

    private static final long serialVersionUID = -576828803875309691L;

    public InstrumentedMomLicenceValidationRecordIndex(String uid) {
        super(uid);
    }

    @Override
    public EntityReference<MomLicenceCard> getLicence() {
        IndexUsageHandler.get().statRetrieving(MomLicenceValidationRecordIndex.class.getName(), "licence");
        // The EntityReference to a MomLicenceCard is handed back as is. Only this read of the
        // reference is reported.
        return super.getLicence();
    }

    @Override
    public String getAppId() {
        IndexUsageHandler.get().statRetrieving(MomLicenceValidationRecordIndex.class.getName(), "appId");
        return super.getAppId();
    }

    @Override
    public String getLicenceKey() {
        IndexUsageHandler.get().statRetrieving(MomLicenceValidationRecordIndex.class.getName(), "licenceKey");
        return super.getLicenceKey();
    }

    @Override
    public String getIpAddress() {
        IndexUsageHandler.get().statRetrieving(MomLicenceValidationRecordIndex.class.getName(), "ipAddress");
        return super.getIpAddress();
    }

    @Override
    public String getMacAddress() {
        IndexUsageHandler.get().statRetrieving(MomLicenceValidationRecordIndex.class.getName(), "macAddress");
        return super.getMacAddress();
    }

    @Override
    public Date getTimestamp() {
        IndexUsageHandler.get().statRetrieving(MomLicenceValidationRecordIndex.class.getName(), "timestamp");
        return super.getTimestamp();
    }

    @Override
    public long getCounter() {
        IndexUsageHandler.get().statRetrieving(MomLicenceValidationRecordIndex.class.getName(), "counter");
        // counter is a primitive long, returned unchanged after the report.
        return super.getCounter();
    }
}
