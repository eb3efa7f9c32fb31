package com.evtavan.xtrip.common.model.system;

/**
 * Consecutive number period values.
 */
public enum ConsecutiveNumberPeriod {
    /**
     * Reordering or inserting constants changes the ordinal() values of those that follow.
     */
    YEAR,
    MONTH
}
