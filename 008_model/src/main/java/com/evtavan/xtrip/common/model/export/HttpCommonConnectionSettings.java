/*
 * Extends the common connection settings with the HTTP request method, two strings that describe
 * the data sent and two flags for server checks, and keeps them consistent across XML and entity
 * copies. toXML writes the inherited state and then the five fields, and fromXML reads the same
 * keys back. copyFrom copies the same five fields from another instance after the inherited copy.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Common connection settings of exports delivered by HTTP: the request method, the content type
 * and charset of the data, and the checks made on an HTTPS server.
 */
public class HttpCommonConnectionSettings extends BaseCommonConnectionSettings {

    private static final long serialVersionUID = 7443925007651436287L;

    /**
     * HTTP method the data is sent with.
     */
    public enum RequestType {
        GET, POST
    }

    /**
     * Starts as POST, and fromXML restores POST whenever the stored value reads as null, so a new
     * instance and one read without a request type agree.
     */
    private RequestType requestType = RequestType.POST;
    private String contentType;
    private String dataCharset;
    private boolean verifyHostname;
    private boolean verifyCertificat;

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType value) {
        requestType = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        contentType = value;
    }

    public String getDataCharset() {
        return dataCharset;
    }

    public void setDataCharset(String value) {
        dataCharset = value;
    }

    public boolean isVerifyHostname() {
        return verifyHostname;
    }

    public void setVerifyHostname(boolean value) {
        verifyHostname = value;
    }

    public boolean isVerifyCertificat() {
        return verifyCertificat;
    }

    public void setVerifyCertificat(boolean value) {
        verifyCertificat = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeEnum(elm, "requestType", requestType);
        XHelper.writeString(elm, "contentType", contentType);
        XHelper.writeString(elm, "dataCharset", dataCharset);
        XHelper.writeBoolean(elm, "verifyHostname", verifyHostname);
        XHelper.writeBoolean(elm, "verifyCertificat", verifyCertificat);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        // Example: when requestType reads as null, type is null and requestType becomes POST; a
        // stored GET stays GET.
        RequestType type = XHelper.readEnum(elm, "requestType", RequestType.class);
        requestType = type == null ? RequestType.POST : type;
        contentType = XHelper.readString(elm, "contentType");
        dataCharset = XHelper.readString(elm, "dataCharset");
        verifyHostname = XHelper.readBoolean(elm, "verifyHostname", false);
        verifyCertificat = XHelper.readBoolean(elm, "verifyCertificat", false);
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // Throws ClassCastException when source is of another class. All five values are an enum
        // constant, strings or primitives, so plain assignment leaves nothing shared that could be
        // changed.
        HttpCommonConnectionSettings src = (HttpCommonConnectionSettings) source;
        requestType = src.requestType;
        contentType = src.contentType;
        dataCharset = src.dataCharset;
        verifyHostname = src.verifyHostname;
        verifyCertificat = src.verifyCertificat;
    }
}
