/*
 * Serializable base of one place a geocoder found: the geocoder's type, the place's name and its
 * latitude and longitude, kept through plain getters and setters for subclasses.
 */
package com.evtavan.xtrip.common.geocoder.model;

import java.io.Serializable;

/**
 * A place a geocoder found: its name, coordinates and the geocoder.
 */
public abstract class GeocodeItem implements Serializable {

    private static final long serialVersionUID = -2587296434917045011L;

    private GeocoderType type;
    private String name;
    /**
     * The coordinates are boxed, so they can be null, which differs from 0.0, a real position.
     */
    private Double latitude;
    private Double longitude;

    public GeocoderType getType() {
        return type;
    }

    public void setType(GeocoderType value) {
        type = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double value) {
        latitude = value;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double value) {
        longitude = value;
    }
}
