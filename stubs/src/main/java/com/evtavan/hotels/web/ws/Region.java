package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * region of a search, a circle around a point.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Region {

    private double latitude;
    private double longitude;
    private Integer radius;

    public void setLatitude(double value) {
        latitude = value;
    }

    public void setLongitude(double value) {
        longitude = value;
    }

    public void setRadius(Integer value) {
        radius = value;
    }
}
