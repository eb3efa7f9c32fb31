package com.evtavan.xtrip.common.gds.sirena2000.mtd.model;

/**
 * Goal of a trip at a fare of the Ministry of Defence.
 */
public enum TripGoal {
    /**
     * OTHER covers every goal not named by the constants above.
     */
    VACATION,
    MISSION,
    BURIAL_SITE,
    TRANSFER_TO_NEW_LOCATION,
    OTHER
}
