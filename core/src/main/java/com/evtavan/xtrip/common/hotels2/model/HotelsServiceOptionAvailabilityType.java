package com.evtavan.xtrip.common.hotels2.model;

/**
 * How an option of an offer is had (as the hotel booking web service names it).
 */
public enum HotelsServiceOptionAvailabilityType {

    /**
     * The constant name follows the web service value, so keep it identical to that value.
     */
    INCLUDED
}
