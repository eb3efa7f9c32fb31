/*
 * A searchable copy of the validation record's fields, with one getter and setter per field and no
 * other logic. The Property constants match the fields one for one and in order.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.EntityReference;

import java.util.Date;

/**
 * Search index of MomLicenceValidationRecord.
 */
public class MomLicenceValidationRecordIndex extends EntityIndex<MomLicenceValidationRecord> {

    private static final long serialVersionUID = -2401171534555159731L;

    public enum Property {
        licence, appId, licenceKey, ipAddress, macAddress, timestamp, counter
    }

    /**
     * Holds the same EntityReference type as the record, so an index entry still refers to the
     * licence card.
     */
    private EntityReference<MomLicenceCard> licence;
    private String appId;
    private String licenceKey;
    private String ipAddress;
    private String macAddress;
    private Date timestamp;
    /**
     * A primitive long, so an index built without calling setCounter reports 0 rather than no
     * value.
     */
    private long counter;

    /**
     * Every other field starts at its Java default until set: null for the reference, the strings
     * and the timestamp.
     */
    public MomLicenceValidationRecordIndex(String uid) {
        super(uid);
    }

    public EntityReference<MomLicenceCard> getLicence() {
        return licence;
    }

    public void setLicence(EntityReference<MomLicenceCard> licence) {
        this.licence = licence;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public long getCounter() {
        return counter;
    }

    public void setCounter(long counter) {
        this.counter = counter;
    }
}
