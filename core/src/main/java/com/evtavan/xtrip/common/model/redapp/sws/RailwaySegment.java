/*
 * Mutable holder of one rail segment. Departure and arrival are each kept as a point, a location,
 * a date and a time, alongside train, status, vendor, confirmation, coach and seat. Every field
 * except rph starts null, and each setter stores its value as given, with no check that arrival
 * follows departure or that a string has any format.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * A rail segment of the reservation.
 */
public class RailwaySegment {

    /**
     * A primitive int defaulting to 0, while segmentNumber is a String; the two are set
     * separately, and nothing here keeps them in step.
     */
    private int rph;
    private String linkCode;
    private String typeCode;
    private String departurePoint;
    private String departureLocation;
    /**
     * Date and time are kept apart with no zone, so either may be null while the other is set; a
     * caller needing one value joins them with LocalDateTime.of(date, time), which throws
     * NullPointerException if either is null.
     */
    private LocalDate departureDate;
    private LocalTime departureTime;
    private String arrivalPoint;
    private String arrivalLocation;
    /**
     * Arrival uses the same split as departure; since neither side holds a zone or offset, elapsed
     * time between two points can't be worked out from these fields alone.
     */
    private LocalDate arrivalDate;
    private LocalTime arrivalTime;
    /**
     * Kept as a String, so leading zeros or letters in a train value stay as given.
     */
    private String train;
    private String segmentNumber;
    private String status;
    private String vendor;
    private String confirmationNumber;
    private String coach;
    private String seat;

    public int getRph() {
        return rph;
    }

    public void setRph(int value) {
        rph = value;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public void setLinkCode(String value) {
        linkCode = value;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String value) {
        typeCode = value;
    }

    public String getDeparturePoint() {
        return departurePoint;
    }

    public void setDeparturePoint(String value) {
        departurePoint = value;
    }

    public String getDepartureLocation() {
        return departureLocation;
    }

    public void setDepartureLocation(String value) {
        departureLocation = value;
    }

    public LocalDate getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(LocalDate value) {
        departureDate = value;
    }

    public LocalTime getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(LocalTime value) {
        departureTime = value;
    }

    public String getArrivalPoint() {
        return arrivalPoint;
    }

    public void setArrivalPoint(String value) {
        arrivalPoint = value;
    }

    public String getArrivalLocation() {
        return arrivalLocation;
    }

    public void setArrivalLocation(String value) {
        arrivalLocation = value;
    }

    public LocalDate getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(LocalDate value) {
        arrivalDate = value;
    }

    public LocalTime getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(LocalTime value) {
        arrivalTime = value;
    }

    public String getTrain() {
        return train;
    }

    public void setTrain(String value) {
        train = value;
    }

    public String getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(String value) {
        segmentNumber = value;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String value) {
        status = value;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String value) {
        vendor = value;
    }

    public String getConfirmationNumber() {
        return confirmationNumber;
    }

    public void setConfirmationNumber(String value) {
        confirmationNumber = value;
    }

    public String getCoach() {
        return coach;
    }

    public void setCoach(String value) {
        coach = value;
    }

    public String getSeat() {
        return seat;
    }

    public void setSeat(String value) {
        seat = value;
    }
}
