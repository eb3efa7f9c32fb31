package com.evtavan.xtrip.common.model;

/**
 * How setup updates treat an entity already stored; null means the update overwrites it.
 */
public enum UpdatePolicy {
    /**
     * IGNORE leaves an entity that is already stored as it is.
     */
    IGNORE
}
