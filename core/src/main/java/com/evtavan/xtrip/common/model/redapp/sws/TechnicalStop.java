/*
 * Holds where and when a flight stops between legs: an arrival time and place and a departure time
 * and place, each null until set.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDateTime;

/**
 * A stop between two legs of a flight.
 */
public class TechnicalStop {

    /**
     * LocalDateTime carries no zone, so the ground time is Duration.between(arrivalDateTime,
     * departureDateTime); for example, arrival 10:15 and departure 11:05 give 50 minutes.
     */
    private LocalDateTime arrivalDateTime;
    private String arrivalLocation;
    private LocalDateTime departureDateTime;
    private String departureLocation;

    public LocalDateTime getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(LocalDateTime value) {
        arrivalDateTime = value;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(String value) {
        arrivalLocation = value;
    }

    public LocalDateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(LocalDateTime value) {
        departureDateTime = value;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(String value) {
        departureLocation = value;
    }
}
