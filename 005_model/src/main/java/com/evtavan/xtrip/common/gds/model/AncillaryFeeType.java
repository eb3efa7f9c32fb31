package com.evtavan.xtrip.common.gds.model;

/**
 * Kind of an ancillary service of a flight.
 */
public enum AncillaryFeeType {
    /**
     * Java serialization stores enum constants by name, so renaming one breaks values serialized
     * before.
     */
    BAGGAGE,
    FLIGHT_INSURANCE,
    MEALS,
    PREFERRED_SEATING
}
