package com.evtavan.xtrip.common.parsers.model;

import java.io.Serializable;

/**
 * Flown segment of a fare calculation line: the codes of its departure and arrival points and of
 * its carrier.
 */
public class CalculationLineSegmentParsingResult implements Serializable {

    private static final long serialVersionUID = 7720545011498133853L;

    /**
     * Immutable: all three codes are set once in the constructor. None is checked, so any may be
     * null.
     */
    private final String departureCode;
    private final String arrivalCode;
    private final String airlineCode;

    public CalculationLineSegmentParsingResult(String departureCode, String arrivalCode, String airlineCode) {
        this.departureCode = departureCode;
        this.arrivalCode = arrivalCode;
        this.airlineCode = airlineCode;
    }

    public String getDepartureCode() {
        return departureCode;
    }

    public String getArrivalCode() {
        return arrivalCode;
    }

    public String getAirlineCode() {
        return airlineCode;
    }
}
