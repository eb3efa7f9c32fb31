package com.evtavan.xtrip.common.util;

/**
 * Creates the default object where a configured class may replace it.
 */
public interface ObjectFactory<T> {

    /**
     * Each call returns the object to use; implementations decide whether it is new.
     */
    T createObject();
}
