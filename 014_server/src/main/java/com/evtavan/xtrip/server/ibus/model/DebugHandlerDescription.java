/*
 * Describes a debug handler by a single string reference to its metadata.
 */
package com.evtavan.xtrip.server.ibus.model;

public class DebugHandlerDescription extends BaseItemDescription {

    private String metadataRef;

    public String getMetadataRef() {
        return metadataRef;
    }

    public void setMetadataRef(String value) {
        this.metadataRef = value;
    }

}
