/*
 * Holds the licence server's reply, read from named XML values through XHelper. LicenceChecker
 * reads status after both requests and licenceId after GET_NEW_ID. toXML and fromXML use the same
 * four names.
 */
package com.evtavan.xtrip.server.model.licence;

import com.evtavan.xtrip.common.model.system.LicenceDocumentStatus;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XHelper;
import com.evtavan.xtrip.server.licence.ResponseType;

import org.w3c.dom.Element;

public class LicenceDocumentResponse implements XSerializable {
    
    /**
     * VALID on a GET_NEW_ID reply makes LicenceChecker skip the status check; null or other values
     * lead on to it.
     */
    private LicenceDocumentStatus status;

    private ResponseType responseType;

    /**
     * Null or empty makes LicenceChecker fall back to the grace-period check.
     */
    private byte[] licenceId;

    /**
     * Defaults to true until fromXML overwrites it; the class has no accessor for it, so only
     * serialization reads or writes it.
     */
    private boolean oldClientForbidden = true;

    public void toXML(Element elm) throws Exception {
        XHelper.writeEnum(elm, "status", status);
        XHelper.writeEnum(elm, "responseType", responseType);
        XHelper.writeBytes(elm, "licenceId", licenceId);
        XHelper.writeBoolean(elm, "oldClientForbidden", oldClientForbidden);
    }

    public void fromXML(Element elm) throws Exception {
        status = XHelper.readEnum(elm, "status", LicenceDocumentStatus.class);
        responseType = XHelper.readEnum(elm, "responseType", ResponseType.class);
        licenceId = XHelper.readBytes(elm, "licenceId");
        oldClientForbidden = XHelper.readBoolean(elm, "oldClientForbidden");
    }

    public LicenceDocumentStatus getStatus() {
        return status;
    }

    public void setStatus(LicenceDocumentStatus value) {
        this.status = value;
    }

    public ResponseType getResponseType() {
        return responseType;
    }

    public void setResponseType(ResponseType responseType) {
        this.responseType = responseType;
    }

    public byte[] getLicenceId() {
        return licenceId;
    }

    public void setLicenceId(byte[] licenceId) {
        this.licenceId = licenceId;
    }
}
