/*
 * Describes an iterator node, typed ITERATOR, by references to its metadata and to the subroute it
 * runs, plus a target key.
 */
package com.evtavan.xtrip.server.ibus.model;

public class IteratorDescription extends BaseNodeDescription {

    private String metadataRef;
    private String subrouteRef;
    /**
     * Held separately from the targetKey in IteratorMetadata; the two are stored independently and
     * nothing here reconciles them.
     */
    private String targetKey;


    public String getMetadataRef() {
        return metadataRef;
    }

    public void setMetadataRef(String value) {
        this.metadataRef = value;
    }

    @Override
    public NodeType getType() {
        return NodeType.ITERATOR;
    }

    public String getSubrouteRef() {
        return subrouteRef;
    }

    public void setSubrouteRef(String value) {
        this.subrouteRef = value;
    }

    public String getTargetKey() {
        return targetKey;
    }

    public void setTargetKey(String targetKey) {
        this.targetKey = targetKey;
    }
}
