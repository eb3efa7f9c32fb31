/*
 * The search a client sends, which is broader than SearchGdsRequest: it adds the pickup time, the
 * adult and child counts, a required capacity and the round-trip flag. Here the stops list
 * concerns only the start. The test service sets the type, both points, the start date and one
 * adult, leaving capacity null and roundTrip false. Only the stops list is created up front;
 * everything else starts null or false.
 */
package com.evtavan.xtrip.server.transfers;

import com.evtavan.xtrip.common.model.booking.transfers.TransferType;
import com.evtavan.xtrip.common.transfers.Subaddress;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * A search of transfers: from one point to another ("lat,lon"), or a car rented for a duration,
 * at a time, for a party; a round trip also asks the way back.
 */
public class SearchRequest implements Serializable {

    private static final long serialVersionUID = 1571347322431934390L;

    /**
     * Final and created empty; callers add start stops in place through its getter.
     */
    private final List<Subaddress> startSubadresses = new ArrayList<>();
    private TransferType transferType;
    /**
     * Coordinates are a "lat,lon" string; the test service passes the input's first field as is,
     * such as 55.7558,37.6173.
     */
    private String startPlaceCoordinates;
    private String endPlaceCoordinates;
    /**
     * LocalDateTime carries no zone, so the pickup is read as local time; the test service builds
     * it with LocalDateTime.parse from the input's third field.
     */
    private LocalDateTime startDate;
    private Integer duration;
    private Integer adultCount;
    private Integer childCount;
    private Integer capacity;
    /**
     * A primitive, so a request that never sets it is one-way.
     */
    private boolean roundTrip;

    public TransferType getTransferType() {
        return transferType;
    }

    public void setTransferType(TransferType value) {
        transferType = value;
    }

    public String getStartPlaceCoordinates() {
        return startPlaceCoordinates;
    }

    public void setStartPlaceCoordinates(String value) {
        startPlaceCoordinates = value;
    }

    public String getEndPlaceCoordinates() {
        return endPlaceCoordinates;
    }

    public void setEndPlaceCoordinates(String value) {
        endPlaceCoordinates = value;
    }

    public List<Subaddress> getStartSubadresses() {
        return startSubadresses;
    }

    public LocalDateTime getStartDate() {
        return startDate;
    }

    public void setStartDate(LocalDateTime value) {
        startDate = value;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer value) {
        duration = value;
    }

    public Integer getAdultCount() {
        return adultCount;
    }

    public void setAdultCount(Integer value) {
        adultCount = value;
    }

    public Integer getChildCount() {
        return childCount;
    }

    public void setChildCount(Integer value) {
        childCount = value;
    }

    /**
     * The passengers the car must take; null leaves no offer out.
     */
    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer value) {
        capacity = value;
    }

    public boolean isRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(boolean value) {
        roundTrip = value;
    }
}
