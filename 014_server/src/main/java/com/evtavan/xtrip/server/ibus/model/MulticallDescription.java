/*
 * Describes a multicall node, typed MULTICALL, by references to its metadata and to the subroute
 * it runs; both are plain strings that may stay null.
 */
package com.evtavan.xtrip.server.ibus.model;

public class MulticallDescription extends BaseNodeDescription {

    private String metadataRef;
    private String subrouteRef;

    public String getMetadataRef() {
        return metadataRef;
    }

    public void setMetadataRef(String value) {
        this.metadataRef = value;
    }

    @Override
    public NodeType getType() {
        return NodeType.MULTICALL;
    }

    public String getSubrouteRef() {
        return subrouteRef;
    }

    public void setSubrouteRef(String value) {
        this.subrouteRef = value;
    }

}
