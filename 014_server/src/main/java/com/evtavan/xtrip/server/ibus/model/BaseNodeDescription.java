/*
 * Base for route nodes; each subclass reports a NodeType.
 */
package com.evtavan.xtrip.server.ibus.model;

public abstract class BaseNodeDescription extends BaseItemDescription {

    public abstract NodeType getType();

    @Override
    public String toString() {
        return getType() + "@" + getId();
    }

}
