/*
 * Holds one point of a transfer as Jackson maps it to and from JSON. Each field is bound by its
 * @JsonProperty name, so snake_case keys such as flight_number reach the camelCase fields. Every
 * value stays a String: nothing here parses the coordinates or the time, or checks that a field is
 * set, so an absent key leaves its field null.
 */
package com.evtavan.xtrip.server.transfers.iway.nextgen.model.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A point of a trip: coordinates ("lat,lon"), address, time and the flight or train met.
 */
public class Location {
    @JsonProperty("location")
    private String location;
    @JsonProperty("address")
    private String address;
    /**
     * The field and both accessors share the spelling filghtNumber, which lets Jackson join them
     * into one property named flight_number by the annotation; an accessor renamed on its own
     * would be seen as a separate property.
     */
    @JsonProperty("flight_number")
    private String filghtNumber;
    @JsonProperty("terminal_number")
    private String terminalNumber;
    @JsonProperty("train_number")
    private String trainNumber;
    @JsonProperty("train_carriage_number")
    private String trainCarriageNumber;
    /**
     * Kept as the raw JSON text; no format is applied or checked here.
     */
    @JsonProperty("time")
    private String time;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFilghtNumber() {
        return filghtNumber;
    }

    public void setFilghtNumber(String filghtNumber) {
        this.filghtNumber = filghtNumber;
    }

    public String getTerminalNumber() {
        return terminalNumber;
    }

    public void setTerminalNumber(String terminalNumber) {
        this.terminalNumber = terminalNumber;
    }

    public String getTrainNumber() {
        return trainNumber;
    }

    public void setTrainNumber(String trainNumber) {
        this.trainNumber = trainNumber;
    }

    public String getTrainCarriageNumber() {
        return trainCarriageNumber;
    }

    public void setTrainCarriageNumber(String trainCarriageNumber) {
        this.trainCarriageNumber = trainCarriageNumber;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
