package com.evtavan.xtrip.common.model;

/**
 * Object whose values can be read by a property path.
 */
public interface Introspectable {

    Object getValue(String path) throws Exception;
}
