package com.evtavan.xtrip.server.transfers;

import java.io.Serializable;

/**
 * A place found for an address: its address, coordinates, and whether it is a precise point (a
 * building, an airport) rather than an area.
 */
public class LocationInfo implements Serializable {

    private static final long serialVersionUID = 6283190741926488563L;

    private String formattedAddress;
    /**
     * Coordinates as Double, null until set, so a place without them can be told apart from one at
     * 0.
     */
    private Double lat;
    private Double lon;
    /**
     * False unless set, so a place counts as an area by default.
     */
    private boolean accurate;

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public void setFormattedAddress(String value) {
        formattedAddress = value;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double value) {
        lat = value;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double value) {
        lon = value;
    }

    public boolean isAccurate() {
        return accurate;
    }

    public void setAccurate(boolean value) {
        accurate = value;
    }
}
