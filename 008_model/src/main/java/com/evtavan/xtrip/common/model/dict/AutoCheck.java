/*
 * Fixed set of three automatic check states, from a boarding pass being available down to no
 * automatic check.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Auto check values.
 */
public enum AutoCheck {
    BOARDING_PASS_AVAILABLE,
    AVAILABLE_FOR_DOWNLOADS,
    AUTOMATIC_CHECK_NOT_AVAILABLE
}
