/*
 * Message class of the TandC NDC service, as generated from its schema for the JiBX binding,
 * with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

public class MetadataObjectBaseType {
    private String metadataKey;

    public String getMetadataKey() {
        return metadataKey;
    }

    public void setMetadataKey(String metadataKey) {
        this.metadataKey = metadataKey;
    }
}
