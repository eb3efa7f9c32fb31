package com.zendanix.stl.merchandising.v6;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sabre web service message part class Flight, with only the members this project
 * calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.stl.merchandising.v6.xml).
 */
public class Flight {

    private FlightDate departureDate;
    private String destination;
    private List<FlightIdentifier> marketingList = new ArrayList<>();
    private String origin;

    public FlightDate getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(FlightDate value) {
        departureDate = value;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String value) {
        destination = value;
    }

    public List<FlightIdentifier> getMarketingList() {
        return marketingList;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String value) {
        origin = value;
    }
}
