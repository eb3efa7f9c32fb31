/*
 * Describes a switch node, typed SWITCH, by named cases, an optional default route and a metadata
 * reference.
 */
package com.evtavan.xtrip.server.ibus.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class SwitchDescription extends BaseNodeDescription {

    /**
     * Cases stay in insertion order, so any code iterating them sees the order they were added in;
     * a repeated key replaces the earlier case.
     */
    private final Map<String, SwitchCaseDescription> cases = new LinkedHashMap<>();
    /**
     * Null until set; nothing here requires a default.
     */
    private SwitchDefaultDescription defaultRoute;
    private String metadataRef;

    public Map<String, SwitchCaseDescription> getCases() {
        return cases;
    }

    public SwitchDefaultDescription getDefaultRoute() {
        return defaultRoute;
    }

    public void setDefaultRoute(SwitchDefaultDescription value) {
        this.defaultRoute = value;
    }

    public String getMetadataRef() {
        return metadataRef;
    }

    public void setMetadataRef(String value) {
        this.metadataRef = value;
    }

    @Override
    public NodeType getType() {
        return NodeType.SWITCH;
    }

}
