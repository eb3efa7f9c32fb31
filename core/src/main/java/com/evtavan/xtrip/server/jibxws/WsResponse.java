package com.evtavan.xtrip.server.jibxws;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer of a web service: the messages of its SOAP header and body, as bound by JiBX.
 */
public class WsResponse {

    /**
     * Holds only the answer headers that one of the request's bindings could read; the others are
     * not kept.
     */
    private final List<Object> headers = new ArrayList<>();
    private Object payload;

    public List<Object> getHeaders() {
        return headers;
    }

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object value) {
        payload = value;
    }
}
