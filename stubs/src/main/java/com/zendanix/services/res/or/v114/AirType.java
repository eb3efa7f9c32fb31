package com.zendanix.services.res.or.v114;

import java.util.Date;

/**
 * Stand-in for the Sabre web service message part class AirType, with only the members this
 * project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.zendanix.services.res.or.v114.xml).
 */
public class AirType {

    private Date arrivalDateTime;
    private Date departureDateTime;
    private String flightNumber;
    private String marketingFlightNumber;
    private String updatedArrivalTime;
    private String updatedDepartureDate;
    private String updatedDepartureTime;

    public Date getArrivalDateTime() {
        return arrivalDateTime;
    }

    public Date getDepartureDateTime() {
        return departureDateTime;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getMarketingFlightNumber() {
        return marketingFlightNumber;
    }

    public String getUpdatedArrivalTime() {
        return updatedArrivalTime;
    }

    public String getUpdatedDepartureDate() {
        return updatedDepartureDate;
    }

    public String getUpdatedDepartureTime() {
        return updatedDepartureTime;
    }
}
