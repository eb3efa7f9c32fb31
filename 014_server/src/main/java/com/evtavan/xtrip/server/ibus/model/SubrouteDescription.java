/*
 * Describes a subroute node by ordered node and advice lists and a metadata reference.
 */
package com.evtavan.xtrip.server.ibus.model;

import java.util.ArrayList;
import java.util.List;

public class SubrouteDescription extends BaseNodeDescription {

    /**
     * Both lists are final and never null; callers append through the getters, and order is kept,
     * duplicates included.
     */
    private final List<String> nodes = new ArrayList<>();
    private final List<String> advices = new ArrayList<>();
    private String metadataRef;

    public List<String> getNodes() {
        return nodes;
    }

    public List<String> getAdvices() {
        return advices;
    }

    public String getMetadataRef() {
        return metadataRef;
    }

    public void setMetadataRef(String value) {
        this.metadataRef = value;
    }

    @Override
    public NodeType getType() {
        return NodeType.SUBROUTE;
    }

}
