package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a flight.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FlightSegmentType {

    private CompanyType airline;
    private String flightNumber;
    private LocationType departureAirport;
    private LocationType arrivalAirport;
    private XMLGregorianCalendar departureDateTime;
    private XMLGregorianCalendar arrivalDateTime;
    private String journeyDuration;
    private EquipmentType equipment;

    public CompanyType getAirline() {
        return airline;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public LocationType getDepartureAirport() {
        return departureAirport;
    }

    public LocationType getArrivalAirport() {
        return arrivalAirport;
    }

    public XMLGregorianCalendar getDepartureDateTime() {
        return departureDateTime;
    }

    public XMLGregorianCalendar getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getJourneyDuration() {
        return journeyDuration;
    }

    public EquipmentType getEquipment() {
        return equipment;
    }
}
