package com.evtavan.xtrip.common.gds.model;

/**
 * Deck of an aircraft.
 */
public enum AircraftDeckLocation {
    /**
     * Listed from the lowest deck to the highest.
     */
    LOWER,
    MAIN,
    UPPER
}
