package com.evtavan.xtrip.server.jaxws;

/**
 * The answer of a web service: the body element, or the value the operation returned.
 */
public class WsResponse {

    /**
     * Stays null until set, so callers must allow for an answer without a payload.
     */
    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object value) {
        payload = value;
    }
}
