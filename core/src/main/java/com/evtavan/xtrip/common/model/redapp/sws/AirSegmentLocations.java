/*
 * Pair of strings for the departure and arrival of one coupon; AirTicket keeps these in its
 * locations list in the order they are added.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The departure and arrival of a coupon of a ticket.
 */
public class AirSegmentLocations {

    /**
     * Both fields start null and are set independently of each other.
     */
    private String departureLocation;
    private String arrivalLocation;

    public String getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(String value) {
        departureLocation = value;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(String value) {
        arrivalLocation = value;
    }
}
