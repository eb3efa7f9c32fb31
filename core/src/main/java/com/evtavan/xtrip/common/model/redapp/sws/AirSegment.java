/*
 * Mutable bean for one flight segment: numbers and status text, departure and arrival times and
 * places, marketing and operating carriers, an optional duration and baggage, plus two owned
 * lists. A flight of several legs forms a tree: the outer segment holds its legs in subSegments,
 * each itself an AirSegment, and the stops between them in technicalStops. Both lists are final
 * and created empty, and their getters return the live lists. Callers therefore fill a segment by
 * adding to the returned list rather than by setting a new one.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * An air segment of the reservation; a flight of several legs holds them as sub-segments with the
 * technical stops between them.
 */
public class AirSegment {

    /**
     * Primitive, so an unset number is 0.
     */
    private int rph;
    private int seatsNumber;
    private String classOfServiceCode;
    private String status;
    /**
     * Kept as a String, unlike the int rph here and the int segment number of HotelSegment.
     */
    private String segmentNumber;
    private String flightNumber;
    /**
     * Stored as given; nothing here keeps it equal to the size of technicalStops.
     */
    private int stopQuantity;
    /**
     * LocalDateTime carries no zone or offset, and this class holds none, so departure and arrival
     * are stored as local clock times and cannot be compared as instants from these fields alone.
     */
    private LocalDateTime departureDateTime;
    private LocalDateTime arrivalDateTime;
    private String departureLocation;
    private String arrivalLocation;
    private String marketingAirline;
    private String operatingAirline;
    private String operatingAirlineRecord;
    /**
     * Primitive flag, false when never set.
     */
    private boolean open;
    /**
     * Boxed so it can stay null when no duration is set; unboxing that null into an int throws
     * NullPointerException.
     */
    private Integer flightDurationInMinutes;
    private Baggage baggage;
    /**
     * Final and never replaced: getTechnicalStops returns this same list, so a caller's add or
     * clear changes the segment itself.
     */
    private final List<TechnicalStop> technicalStops = new ArrayList<>();
    /**
     * Children are AirSegments too, so code that walks it recursively meets leaves whose own list
     * is empty; a single-leg segment leaves it empty as well.
     */
    private final List<AirSegment> subSegments = new ArrayList<>();

    public int getRph() {
        return rph;
    }

    public void setRph(int value) {
        rph = value;
    }

    public int getSeatsNumber() {
        return seatsNumber;
    }

    public void setSeatsNumber(int value) {
        seatsNumber = value;
    }

    public String getClassOfServiceCode() {
        return classOfServiceCode;
    }

    public void setClassOfServiceCode(String value) {
        classOfServiceCode = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public String getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(String value) {
        segmentNumber = value;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String value) {
        flightNumber = value;
    }

    public int getStopQuantity() {
        return stopQuantity;
    }

    public void setStopQuantity(int value) {
        stopQuantity = value;
    }

    public LocalDateTime getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(LocalDateTime value) {
        departureDateTime = value;
    }

    public LocalDateTime getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(LocalDateTime value) {
        arrivalDateTime = value;
    }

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

    public String getMarketingAirline() {
        return marketingAirline;
    }

    public void setMarketingAirline(String value) {
        marketingAirline = value;
    }

    public String getOperatingAirline() {
        return operatingAirline;
    }

    public void setOperatingAirline(String value) {
        operatingAirline = value;
    }

    public String getOperatingAirlineRecord() {
        return operatingAirlineRecord;
    }

    public void setOperatingAirlineRecord(String value) {
        operatingAirlineRecord = value;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean value) {
        open = value;
    }

    public Integer getFlightDurationInMinutes() {
        return flightDurationInMinutes;
    }

    public void setFlightDurationInMinutes(Integer value) {
        flightDurationInMinutes = value;
    }

    public Baggage getBaggage() {
        return baggage;
    }

    public void setBaggage(Baggage value) {
        baggage = value;
    }

    public List<TechnicalStop> getTechnicalStops() {
        return technicalStops;
    }

    public List<AirSegment> getSubSegments() {
        return subSegments;
    }
}
