/*
 * Carries one request to the licence server and writes itself to, and reads itself from, named XML
 * values through XHelper. LicenceChecker fills appId, requestType and ipAddress for GET_NEW_ID,
 * and fills every field for CHECK_ID. toXML and fromXML pair the same seven names, so renaming one
 * on a single side breaks the round trip.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.licence.RequestType;

import java.util.Date;

import org.w3c.dom.Element;

public class LicenceDocumentRequest implements XSerializable {

    private String appId;

    private RequestType requestType;

    /**
     * Set from LicenceHelper only for CHECK_ID requests; left null for GET_NEW_ID.
     */
    private Date lastUpdateDate;

    /**
     * The address reported by LicenceHelper; LicenceChecker sends the same value in both requests
     * of one run.
     */
    private String ipAddress;

    /**
     * Host info string after DES encryption under a one-time key.
     */
    private String encryptedSpecialData;

    /**
     * Despite the name, LicenceChecker stores the RSA-encrypted DES key here, not the host info
     * itself.
     */
    private byte [] specialData;

    /**
     * Id bytes received in the GET_NEW_ID reply; they are also the RSA key input used to encrypt
     * the DES key.
     */
    private byte[] licenceId;

    public void toXML(Element elm) throws Exception {
        XHelper.writeString(elm, "appId", appId);
        XHelper.writeEnum(elm, "requestType", requestType);
        XHelper.writeDate(elm, "lastUpdateDate", lastUpdateDate);
        XHelper.writeBytes(elm, "specialData", specialData);
        XHelper.writeBytes(elm, "licenceId", licenceId);
        XHelper.writeString(elm, "ipAddress", ipAddress);
        XHelper.writeString(elm, "encryptedSpecialData", encryptedSpecialData);
    }

    public void fromXML(Element elm) throws Exception {
        appId = XHelper.readString(elm, "appId");
        requestType = XHelper.readEnum(elm, "requestType", RequestType.class);
        lastUpdateDate = XHelper.readDate(elm, "lastUpdateDate");
        specialData = XHelper.readBytes(elm, "specialData");
        licenceId = XHelper.readBytes(elm, "licenceId");
        ipAddress = XHelper.readString(elm, "ipAddress");
        encryptedSpecialData = XHelper.readString(elm, "encryptedSpecialData");
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public Date getLastUpdateDate() {
        return lastUpdateDate;
    }

    public void setLastUpdateDate(Date lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public byte[] getSpecialData() {
        return specialData;
    }

    public void setSpecialData(byte[] specialData) {
        this.specialData = specialData;
    }

    public byte[] getLicenceId() {
        return licenceId;
    }

    public void setLicenceId(byte[] licenceId) {
        this.licenceId = licenceId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getEncryptedSpecialData() {
        return encryptedSpecialData;
    }

    public void setEncryptedSpecialData(String encryptedSpecialData) {
        this.encryptedSpecialData = encryptedSpecialData;
    }
}
