package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * Passenger type rules of the reservation model.
 */
public class SWSModelHelper {

    public static boolean isInfantType(PassengerType type) {
        // Both infant types count, with or without a seat. A null type is not an infant.
        return type == PassengerType.INFANT || type == PassengerType.INFANT_WITH_SEAT;
    }

    /**
     * A traveller of no known type counts as an adult.
     */
    public static boolean isAdultTraveller(Traveller traveller) {
        return traveller.getPassengerType() == null || traveller.getPassengerType() == PassengerType.ADULT;
    }
}
