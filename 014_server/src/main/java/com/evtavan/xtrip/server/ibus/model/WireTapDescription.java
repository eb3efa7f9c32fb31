/*
 * Describes a wiretap node, typed WIRETAP, by a single end point string that may stay null.
 */
package com.evtavan.xtrip.server.ibus.model;

public class WireTapDescription extends BaseNodeDescription {

    private String endPoint;

    public String getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(String value) {
        this.endPoint = value;
    }

    @Override
    public NodeType getType() {
        return NodeType.WIRETAP;
    }

}
