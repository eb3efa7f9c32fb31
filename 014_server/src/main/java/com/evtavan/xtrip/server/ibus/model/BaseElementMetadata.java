/*
 * Abstract base for element metadata that adds a free-text description to the inherited item
 * fields.
 */
package com.evtavan.xtrip.server.ibus.model;

public abstract class BaseElementMetadata extends BaseItemDescription {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

}
