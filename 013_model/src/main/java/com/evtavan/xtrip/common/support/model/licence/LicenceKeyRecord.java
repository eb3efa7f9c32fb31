/*
 * Stores, as a BaseEntity, an application id, a last-used date and two byte arrays: a key and a
 * licence id. toXML and fromXML extend the base entity's XML with these four fields, writing the
 * arrays through writeBytes and readBytes. copyFrom takes the same fields from another
 * LicenceKeyRecord.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Record of a licence key used by an installation: its application id and when it was last used.
 */
public class LicenceKeyRecord extends BaseEntity {

    private static final long serialVersionUID = -609656672303354692L;

    private String appId;
    private Date lastDateUsed;
    /**
     * Both arrays are kept and returned as the same objects that were passed in, without a copy.
     */
    private byte[] key;
    private byte[] licenceId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public Date getLastDateUsed() {
        return lastDateUsed;
    }

    public void setLastDateUsed(Date value) {
        lastDateUsed = value;
    }

    public byte[] getKey() {
        return key;
    }

    public void setKey(byte[] value) {
        key = value;
    }

    public byte[] getLicenceId() {
        return licenceId;
    }

    public void setLicenceId(byte[] value) {
        licenceId = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeDate(elm, "lastDateUsed", lastDateUsed);
        XHelper.writeBytes(elm, "key", key);
        XHelper.writeBytes(elm, "licenceId", licenceId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        appId = XHelper.readString(elm, "appId");
        lastDateUsed = XHelper.readDate(elm, "lastDateUsed");
        key = XHelper.readBytes(elm, "key");
        licenceId = XHelper.readBytes(elm, "licenceId");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // A source of any other entity type fails here with ClassCastException.
        LicenceKeyRecord src = (LicenceKeyRecord) source;
        appId = src.appId;
        lastDateUsed = src.lastDateUsed;
        // The arrays are assigned by reference, so after copying, both records point to the same
        // key and licence id bytes.
        key = src.key;
        licenceId = src.licenceId;
    }
}
