package com.evtavan.xtrip.common.hotels2.model;

/**
 * The status of an option of an offer (as the hotel booking web service names it).
 */
public enum HotelsServiceOptionStatus {

    /**
     * The constant name follows the web service value, so keep it identical to that value.
     */
    CONFIRMED
}
