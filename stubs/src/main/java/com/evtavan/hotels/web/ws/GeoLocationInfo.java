package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * location of the dictionary, whether hotels are there, and its parent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoLocationInfo {

    private GeoLocationExtInfo location;
    private boolean hotelLocation;
    private GeoLocationExtInfo filteredParent;

    public GeoLocationExtInfo getLocation() {
        return location;
    }

    public boolean isHotelLocation() {
        return hotelLocation;
    }

    public GeoLocationExtInfo getFilteredParent() {
        return filteredParent;
    }
}
