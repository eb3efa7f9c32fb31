/*
 * Describes an outgoing HTTP call as plain data: URL, method, raw body bytes, three optional
 * timeouts, a caching flag, SSL-related flags, credentials, request properties and multi-valued
 * query parameters. toXML and fromXML move every field except the socket factory to and from a DOM
 * element through XHelper. The two maps are final LinkedHashMaps that keep insertion order;
 * fromXML clears and refills them instead of replacing them. The socket factory is transient and
 * is never written, so it lives only on the in-memory object.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.xml.XHelper;
import org.w3c.dom.Element;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.net.SocketFactory;

/**
 * Http request.
 */
public class HttpRequest extends BaseIdentity {

    private static final long serialVersionUID = 476022435023332529L;

    private String url;
    private RequestMethod requestMethod;
    private byte[] body;
    /**
     * The three timeouts and useCaches are boxed, so null means not set, which is distinct from 0
     * or false. They pass through writeObject and readObject rather than the typed primitive
     * helpers.
     */
    private Integer connectTimeout;
    private Integer connectionRequestTimeout;
    private Integer readTimeout;
    private Boolean useCaches;
    /**
     * Plain booleans default to false, both on a new object and when fromXML finds no stored
     * value.
     */
    private boolean useSsl;
    private boolean useTrustfulManager;
    private boolean useTrustfulHostnameVerifier;
    private HttpCredentials credentials;
    /**
     * Insertion order is kept, so entries come back in the order they were put. A second put with
     * the same key replaces the earlier value.
     */
    private final Map<String, String> requestProperties = new LinkedHashMap<>();
    /**
     * Each name maps to an array, so one parameter can carry several values, for example "id"
     * mapped to {"1", "2"}.
     */
    private final Map<String, String[]> queryParameters = new LinkedHashMap<>();
    /**
     * Transient, so Java serialization skips it and leaves it null after deserializing; toXML does
     * not write it and fromXML does not touch it either.
     */
    private transient SocketFactory customSsocketFactory;

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        url = value;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(RequestMethod value) {
        requestMethod = value;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] value) {
        body = value;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(Integer value) {
        connectTimeout = value;
    }

    /**
     * Time to wait for a connection of the client's pool, in milliseconds.
     */
    public Integer getConnectionRequestTimeout() {
        return connectionRequestTimeout;
    }

    public void setConnectionRequestTimeout(Integer value) {
        connectionRequestTimeout = value;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(Integer value) {
        readTimeout = value;
    }

    public Boolean getUseCaches() {
        return useCaches;
    }

    public void setUseCaches(Boolean value) {
        useCaches = value;
    }

    public boolean isUseSsl() {
        return useSsl;
    }

    public void setUseSsl(boolean value) {
        useSsl = value;
    }

    public boolean isUseTrustfulManager() {
        return useTrustfulManager;
    }

    public void setUseTrustfulManager(boolean value) {
        useTrustfulManager = value;
    }

    public boolean isUseTrustfulHostnameVerifier() {
        return useTrustfulHostnameVerifier;
    }

    public void setUseTrustfulHostnameVerifier(boolean value) {
        useTrustfulHostnameVerifier = value;
    }

    public HttpCredentials getCredentials() {
        return credentials;
    }

    public void setCredentials(HttpCredentials value) {
        credentials = value;
    }

    /**
     * Returns the live map, so puts made here are what toXML writes.
     */
    public Map<String, String> getRequestProperties() {
        return requestProperties;
    }

    public Map<String, String[]> getQueryParameters() {
        return queryParameters;
    }

    public SocketFactory getCustomSsocketFactory() {
        return customSsocketFactory;
    }

    public void setCustomSsocketFactory(SocketFactory value) {
        customSsocketFactory = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "url", url);
        XHelper.writeEnum(elm, "requestMethod", requestMethod);
        XHelper.writeBytes(elm, "body", body);
        XHelper.writeObject(elm, "connectTimeout", connectTimeout);
        XHelper.writeObject(elm, "connectionRequestTimeout", connectionRequestTimeout);
        XHelper.writeObject(elm, "readTimeout", readTimeout);
        XHelper.writeObject(elm, "useCaches", useCaches);
        XHelper.writeBoolean(elm, "useSsl", useSsl);
        XHelper.writeBoolean(elm, "useTrustfulManager", useTrustfulManager);
        XHelper.writeBoolean(elm, "useTrustfulHostnameVerifier", useTrustfulHostnameVerifier);
        XHelper.writeObject(elm, "credentials", credentials);
        XHelper.writeMap(elm, "requestProperties", requestProperties);
        XHelper.writeMap(elm, "queryParameters", queryParameters);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        url = XHelper.readString(elm, "url");
        // readEnum is given RequestMethod.class so it can turn the stored value back into a
        // constant of that enum.
        requestMethod = XHelper.readEnum(elm, "requestMethod", RequestMethod.class);
        body = XHelper.readBytes(elm, "body");
        connectTimeout = XHelper.readObject(elm, "connectTimeout");
        connectionRequestTimeout = XHelper.readObject(elm, "connectionRequestTimeout");
        readTimeout = XHelper.readObject(elm, "readTimeout");
        useCaches = XHelper.readObject(elm, "useCaches");
        useSsl = XHelper.readBoolean(elm, "useSsl", false);
        useTrustfulManager = XHelper.readBoolean(elm, "useTrustfulManager", false);
        useTrustfulHostnameVerifier = XHelper.readBoolean(elm, "useTrustfulHostnameVerifier", false);
        credentials = XHelper.readObject(elm, "credentials");
        // Clearing first means a reload does not merge old entries with the stored ones; a null
        // from readMap leaves the map empty. The same applies to queryParameters below.
        requestProperties.clear();
        Map<String, String> requestPropertiesValue = XHelper.readMap(elm, "requestProperties");
        if (requestPropertiesValue != null) {
            requestProperties.putAll(requestPropertiesValue);
        }
        queryParameters.clear();
        Map<String, String[]> queryParametersValue = XHelper.readMap(elm, "queryParameters");
        if (queryParametersValue != null) {
            queryParameters.putAll(queryParametersValue);
        }
    }
}
