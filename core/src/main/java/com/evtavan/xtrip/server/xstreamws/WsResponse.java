package com.evtavan.xtrip.server.xstreamws;

/**
 * The answer of a web service: the message of its SOAP body, as bound by XStream.
 */
public class WsResponse {

    /**
     * Stays null when the SOAP body of the answer has no element.
     */
    private Object payload;

    public Object getPayload() {
        return payload;
    }

    public void setPayload(Object value) {
        payload = value;
    }
}
