/*
 * Stores a licence as a BaseEntity with an application id, a LicenceDocumentStatus, a last update
 * date, a LicenceDocumentMetadata and a licence id held as raw bytes. toXML and fromXML add these
 * fields to the base entity's XML under keys named after them. copyFrom takes the same fields from
 * another LicenceDocument.
 */
package com.evtavan.xtrip.common.support.model.licence;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Licence of an installation and its status.
 */
public class LicenceDocument extends BaseEntity {

    private static final long serialVersionUID = -4562395449004150017L;

    private String appId;
    private LicenceDocumentStatus status;
    private Date lastDateUpdated;
    private LicenceDocumentMetadata metadata;
    /**
     * The byte array is exposed as is: the getter returns the stored array and the setter keeps
     * the caller's array. Changes made to it by either side show up in this entity.
     */
    private byte[] licenceId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String value) {
        appId = value;
    }

    public LicenceDocumentStatus getStatus() {
        return status;
    }

    public void setStatus(LicenceDocumentStatus value) {
        status = value;
    }

    public Date getLastDateUpdated() {
        return lastDateUpdated;
    }

    public void setLastDateUpdated(Date value) {
        lastDateUpdated = value;
    }

    public LicenceDocumentMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(LicenceDocumentMetadata value) {
        metadata = value;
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
        XHelper.writeObject(elm, "status", status);
        XHelper.writeDate(elm, "lastDateUpdated", lastDateUpdated);
        XHelper.writeObject(elm, "metadata", metadata);
        // Bytes go through writeBytes and readBytes rather than writeObject, so both methods must
        // keep this pairing.
        XHelper.writeBytes(elm, "licenceId", licenceId);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        appId = XHelper.readString(elm, "appId");
        status = XHelper.readObject(elm, "status");
        lastDateUpdated = XHelper.readDate(elm, "lastDateUpdated");
        metadata = XHelper.readObject(elm, "metadata");
        licenceId = XHelper.readBytes(elm, "licenceId");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException when source is another entity type.
        LicenceDocument src = (LicenceDocument) source;
        appId = src.appId;
        status = src.status;
        lastDateUpdated = src.lastDateUpdated;
        // metadata and licenceId are assigned by reference, so the copy and the source share one
        // metadata object and one byte array.
        metadata = src.metadata;
        licenceId = src.licenceId;
    }
}
