package com.evtavan.xtrip.common.model.system;

/**
 * Consecutive number serial values.
 */
public enum ConsecutiveNumberSerial {
    /**
     * Reordering or inserting constants changes the ordinal() values of those that follow.
     */
    CONTRACT,
    CASH,
    AGENCY
}
