/*
 * Advice metadata that adds the implementation class name, kept as a plain string, to the
 * inherited description.
 */
package com.evtavan.xtrip.server.ibus.model;

public class AdviceMetadata extends BaseElementMetadata {

    private String implementationClassName;

    public String getImplementationClassName() {
        return implementationClassName;
    }

    public void setImplementationClassName(String value) {
        this.implementationClassName = value;
    }
}
