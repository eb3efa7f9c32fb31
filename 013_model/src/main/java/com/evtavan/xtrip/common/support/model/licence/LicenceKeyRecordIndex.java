/*
 * Holds two searchable properties of a LicenceKeyRecord, appId and lastDateUsed, under the uid
 * given to EntityIndex. The key and licence id bytes are not indexed.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Date;

/**
 * Search index of LicenceKeyRecord.
 */
public class LicenceKeyRecordIndex extends EntityIndex<LicenceKeyRecord> {

    private static final long serialVersionUID = -3058728864121861598L;

    public enum Property {
        /**
         * These names are the strings that InstrumentedLicenceKeyRecordIndex reports reads under.
         */
        appId, lastDateUsed
    }

    private String appId;
    private Date lastDateUsed;

    public LicenceKeyRecordIndex(String uid) {
        super(uid);
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Date getLastDateUsed() {
        return lastDateUsed;
    }

    public void setLastDateUsed(Date lastDateUsed) {
        this.lastDateUsed = lastDateUsed;
    }
}
