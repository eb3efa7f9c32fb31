package com.evtavan.xtrip.common.model.export;

/**
 * How a list of objects in export settings is applied: only the listed ones, or all except them.
 */
public enum ObjectFilterType {
    /**
     * Going by the class comment, an empty list with ONLY selects no objects, and with ALL_EXCEPT
     * it selects every object.
     */
    ONLY, ALL_EXCEPT
}
