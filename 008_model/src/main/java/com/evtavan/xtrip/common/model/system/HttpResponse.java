/*
 * Holds the result of an HTTP call: status code and message, content type and character encoding,
 * three byte arrays for body, content and error data, and cookies and headers as maps from a name
 * to a list of values. toXML and fromXML move all of these to and from a DOM element through
 * XHelper, after the base identity fields. The two maps are final LinkedHashMaps that keep
 * insertion order, and fromXML clears and refills them in place.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Http response.
 */
public class HttpResponse extends BaseIdentity {

    private static final long serialVersionUID = -931030935482215680L;

    /**
     * A primitive int, so it is 0 until it is set.
     */
    private int responseCode;
    private String responseMessage;
    private String contentType;
    private String characterEncoding;
    /**
     * Three separate byte arrays; each is written and read independently under its own key, so any
     * of them can be null while the others hold data.
     */
    private byte[] body;
    private byte[] content;
    private byte[] error;
    /**
     * A name maps to a list, so a header or cookie that arrives more than once keeps every value,
     * for example two entries under one name.
     */
    private final Map<String, List<String>> cookies = new LinkedHashMap<>();
    private final Map<String, List<String>> headers = new LinkedHashMap<>();

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int value) {
        responseCode = value;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String value) {
        responseMessage = value;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String value) {
        contentType = value;
    }

    public String getCharacterEncoding() {
        return characterEncoding;
    }

    public void setCharacterEncoding(String value) {
        characterEncoding = value;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] value) {
        body = value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        content = value;
    }

    public byte[] getError() {
        return error;
    }

    public void setError(byte[] value) {
        error = value;
    }

    public Map<String, List<String>> getCookies() {
        return cookies;
    }

    /**
     * Returns the live map; entries put here are written by toXML.
     */
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        // The int is autoboxed to Integer for writeObject, while the strings and byte arrays use
        // typed writers.
        XHelper.writeObject(elm, "responseCode", responseCode);
        XHelper.writeString(elm, "responseMessage", responseMessage);
        XHelper.writeString(elm, "contentType", contentType);
        XHelper.writeString(elm, "characterEncoding", characterEncoding);
        XHelper.writeBytes(elm, "body", body);
        XHelper.writeBytes(elm, "content", content);
        XHelper.writeBytes(elm, "error", error);
        XHelper.writeMap(elm, "cookies", cookies);
        XHelper.writeMap(elm, "headers", headers);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        responseCode = XHelper.readObject(elm, "responseCode");
        responseMessage = XHelper.readString(elm, "responseMessage");
        contentType = XHelper.readString(elm, "contentType");
        characterEncoding = XHelper.readString(elm, "characterEncoding");
        body = XHelper.readBytes(elm, "body");
        content = XHelper.readBytes(elm, "content");
        error = XHelper.readBytes(elm, "error");
        // Cleared before reading, so a reload replaces earlier cookies instead of adding to them;
        // a null from readMap leaves the map empty. headers is handled the same way below.
        cookies.clear();
        Map<String, List<String>> cookiesValue = XHelper.readMap(elm, "cookies");
        if (cookiesValue != null) {
            cookies.putAll(cookiesValue);
        }
        headers.clear();
        Map<String, List<String>> headersValue = XHelper.readMap(elm, "headers");
        if (headersValue != null) {
            headers.putAll(headersValue);
        }
    }
}
