package com.evtavan.xtrip.server.jibxws;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A SOAP request of JiBX bound messages: its header elements and body, the HTTP headers and the
 * address it is sent to.
 */
public class WsRequest {

    private final List<Object> headers = new ArrayList<>();
    /**
     * Keeps insertion order, so header names are sent in the order they were first added.
     */
    private final Map<String, String[]> httpHeaders = new LinkedHashMap<>();
    private Object payload;
    /**
     * Empty means no Accept-Encoding header is sent.
     */
    private Set<ContentEncoding> acceptEncoding = EnumSet.noneOf(ContentEncoding.class);
    private String endpointAddress;
    private Integer readTimeout;

    public List<Object> getHeaders() {
        return headers;
    }

    public Map<String, String[]> getHttpHeaders() {
        return httpHeaders;
    }

    /**
     * Adds a value to the values of the HTTP header.
     */
    public void addHttpHeader(String name, String value) {
        String[] values = httpHeaders.get(name);
        // Builds a new array on each call, and the values of one name keep their order; for
        // example adding x and then y gives [x, y].
        List<String> result = new ArrayList<>(values == null ? new ArrayList<>() : List.of(values));
        result.add(value);
        httpHeaders.put(name, result.toArray(new String[0]));
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object value) {
        payload = value;
    }

    public Set<ContentEncoding> getAcceptEncoding() {
        return acceptEncoding;
    }

    /**
     * The set given becomes the live set and must not be null, because the invoker calls isEmpty()
     * on it.
     */
    public void setAcceptEncoding(EnumSet<ContentEncoding> value) {
        acceptEncoding = value;
    }

    public String getEndpointAddress() {
        return endpointAddress;
    }

    public void setEndpointAddress(String value) {
        endpointAddress = value;
    }

    /**
     * Milliseconds to wait for the answer; the HTTP client's default where null.
     */
    public Integer getReadTimeout() {
        return readTimeout;
    }

    /**
     * Takes an int, so once a timeout is set it cannot go back to null.
     */
    public void setReadTimeout(int value) {
        readTimeout = value;
    }
}
