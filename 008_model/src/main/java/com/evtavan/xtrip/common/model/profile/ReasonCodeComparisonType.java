package com.evtavan.xtrip.common.model.profile;

/**
 * Fare a reason code explains the choice against.
 */
public enum ReasonCodeComparisonType {
    /**
     * Constants serialize by name; renaming one breaks stored ReasonCode values.
     */
    LOWEST_FARE,
    FULL_FARE
}
