/*
 * Outgoing email endpoint, typed EMAIL_OUT, that carries a document key string and no other
 * settings of its own.
 */
package com.evtavan.xtrip.server.ibus.model;

public class EmailOutEndpointDescription extends BaseEndpointDescription {

    private String documentKey;

    @Override
    public EndpointType getType() {
        return EndpointType.EMAIL_OUT;
    }

    public String getDocumentKey() {
        return documentKey;
    }

    public void setDocumentKey(String value) {
        this.documentKey = value;
    }

}
