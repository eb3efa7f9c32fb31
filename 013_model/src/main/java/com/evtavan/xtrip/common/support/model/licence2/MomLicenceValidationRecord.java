/*
 * Records a single licence check made by an installation, as an entity. It holds a reference to
 * the card checked, plus the application id, key, IP address, MAC address, time and counter that
 * came with the check. toXML and fromXML mirror each other field by field under the same element
 * names, after the BaseEntity part. copyFrom assigns each field from a record of the same type.
 */
package com.evtavan.xtrip.common.support.model.licence2;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * One validation of a licence card by an installation: the key, addresses and time of the check
 * and the number of the check.
 */
public class MomLicenceValidationRecord extends BaseEntity {

    private static final long serialVersionUID = -3289822492720839905L;

    /**
     * Points to the card through an EntityReference rather than holding the MomLicenceCard object
     * itself.
     */
    private EntityReference<MomLicenceCard> licence;
    private String appId;
    private String licenceKey;
    private String ipAddress;
    private String macAddress;
    private Date timestamp;
    /**
     * A long that starts at 0; fromXML also falls back to 0 through the default it passes to
     * readLong.
     */
    private long counter;

    public EntityReference<MomLicenceCard> getLicence() {
        return licence;
    }

    public void setLicence(EntityReference<MomLicenceCard> value) {
        licence = value;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String value) {
        licenceKey = value;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String value) {
        ipAddress = value;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String value) {
        macAddress = value;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date value) {
        timestamp = value;
    }

    public long getCounter() {
        return counter;
    }

    public void setCounter(long value) {
        counter = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "licence", licence);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeString(elm, "licenceKey", licenceKey);
        XHelper.writeString(elm, "ipAddress", ipAddress);
        XHelper.writeString(elm, "macAddress", macAddress);
        XHelper.writeDate(elm, "timestamp", timestamp);
        XHelper.writeLong(elm, "counter", counter);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        licence = XHelper.readObject(elm, "licence");
        appId = XHelper.readString(elm, "appId");
        licenceKey = XHelper.readString(elm, "licenceKey");
        ipAddress = XHelper.readString(elm, "ipAddress");
        macAddress = XHelper.readString(elm, "macAddress");
        timestamp = XHelper.readDate(elm, "timestamp");
        counter = XHelper.readLong(elm, "counter", 0);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException when source is another entity type, after the BaseEntity part
        // has already been copied.
        MomLicenceValidationRecord src = (MomLicenceValidationRecord) source;
        // The EntityReference and Date objects are shared with the source rather than duplicated,
        // so changing one of them in place affects both records.
        licence = src.licence;
        appId = src.appId;
        licenceKey = src.licenceKey;
        ipAddress = src.ipAddress;
        macAddress = src.macAddress;
        timestamp = src.timestamp;
        counter = src.counter;
    }
}
