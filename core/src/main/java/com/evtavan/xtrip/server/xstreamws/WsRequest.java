package com.evtavan.xtrip.server.xstreamws;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A SOAP request of XStream bound messages: its header elements and body, the classes XStream
 * binds the request and the answer with, the HTTP headers, the address it is sent to and the
 * timeouts of connecting and reading (milliseconds; the defaults where null).
 */
public class WsRequest {

    /**
     * The lists and maps are created once and handed out live; callers add to them rather than
     * replacing them.
     */
    private final List<Object> headers = new ArrayList<>();
    private final Map<String, String> httpHeaders = new LinkedHashMap<>();
    /**
     * The classes XStream binds the outgoing message with, kept apart from those it binds the
     * answer with.
     */
    private final List<Class<?>> requestRootClasses = new ArrayList<>();
    private final List<Class<?>> responseRootClasses = new ArrayList<>();
    private Object payload;
    private String endpointAddress;
    private boolean useTrustfulHostnameVerifier;
    /**
     * An Integer rather than an int, so that null can mean the default.
     */
    private Integer connectTimeout;
    private Integer readTimeout;

    public List<Object> getHeaders() {
        return headers;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public List<Class<?>> getRequestRootClasses() {
        return requestRootClasses;
    }

    public List<Class<?>> getResponseRootClasses() {
        return responseRootClasses;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object value) {
        payload = value;
    }

    public String getEndpointAddress() {
        return endpointAddress;
    }

    public void setEndpointAddress(String value) {
        endpointAddress = value;
    }

    public boolean isUseTrustfulHostnameVerifier() {
        return useTrustfulHostnameVerifier;
    }

    public void setUseTrustfulHostnameVerifier(boolean value) {
        useTrustfulHostnameVerifier = value;
    }

    public Integer getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(Integer value) {
        connectTimeout = value;
    }

    public Integer getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(Integer value) {
        readTimeout = value;
    }
}
