/*
 * Describes a while-loop node, typed WHILE_LOOP, by metadata and subroute references and a maximum
 * loop count.
 */
package com.evtavan.xtrip.server.ibus.model;

public class WhileLoopDescription extends BaseNodeDescription {

    private String metadataRef;
    private String subrouteRef;
    /**
     * A primitive int, so it reads 0 until set; the setter accepts any value, negative ones
     * included.
     */
    private int maxLoopCount;

    public String getMetadataRef() {
        return metadataRef;
    }

    public void setMetadataRef(String value) {
        this.metadataRef = value;
    }

    @Override
    public NodeType getType() {
        return NodeType.WHILE_LOOP;
    }

    public String getSubrouteRef() {
        return subrouteRef;
    }

    public void setSubrouteRef(String value) {
        this.subrouteRef = value;
    }

    public int getMaxLoopCount() {
        return maxLoopCount;
    }

    public void setMaxLoopCount(int value) {
        this.maxLoopCount = value;
    }

}
