/*
 * Holds what an installation reports to the licence server: its licence key, application id, MAC
 * address and when it was last updated. It is Serializable for Java serialization and
 * XSerializable for the XML path. On the XML path, toXML writes each field as a named child of the
 * given element, and fromXML reads the fields back by the same names.
 */
package com.evtavan.xtrip.common.model.system.licence2;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;

import java.io.Serializable;
import java.util.Date;

import org.w3c.dom.Element;

/**
 * Data of a licence validation request sent by an installation to the licence server.
 */
public class LicenceValidationRequest implements Serializable, XSerializable {

    private static final long serialVersionUID = 5126604337790412571L;

    private String licenceKey;
    private String appId;
    private String macAddress;
    private Date installationUpdated;

    public String getLicenceKey() {
        return licenceKey;
    }

    public void setLicenceKey(String licenceKey) {
        this.licenceKey = licenceKey;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Date getInstallationUpdated() {
        return installationUpdated;
    }

    public void setInstallationUpdated(Date installationUpdated) {
        this.installationUpdated = installationUpdated;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        // These element names must stay identical to the ones in fromXML, because each field is
        // stored and looked up under its name; renaming only one side breaks the round trip.
        XHelper.writeString(elm, "licenceKey", licenceKey);
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeString(elm, "macAddress", macAddress);
        XHelper.writeDate(elm, "installationUpdated", installationUpdated);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        // Every field is overwritten, so reading into an instance that was already used keeps none
        // of its earlier values.
        licenceKey = XHelper.readString(elm, "licenceKey");
        appId = XHelper.readString(elm, "appId");
        macAddress = XHelper.readString(elm, "macAddress");
        installationUpdated = XHelper.readDate(elm, "installationUpdated");
    }
}
