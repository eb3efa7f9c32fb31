/*
 * Describes a processor node, typed PROCESSOR, by a metadata reference and an ordered list of
 * advice names.
 */
package com.evtavan.xtrip.server.ibus.model;

import java.util.ArrayList;
import java.util.List;

public class ProcessorDescription extends BaseNodeDescription {

    /**
     * The ArrayList keeps insertion order and duplicates; the getter hands out the live list.
     */
    private final List<String> advices = new ArrayList<>();
    private String metadataRef;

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
        return NodeType.PROCESSOR;
    }

}
