package com.evtavan.xtrip.common.model;

/**
 * Object whose values can be read and set by property name.
 */
public interface Introspectable {

    <T> T getValue(String path);

    /**
     * Counterpart of getValue; path names the property to set.
     */
    void setValue(String path, Object value);
}
