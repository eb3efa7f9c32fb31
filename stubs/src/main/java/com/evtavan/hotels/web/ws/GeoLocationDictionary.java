package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a page of
 * the dictionary of locations.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoLocationDictionary {

    private Geolocations geolocations;

    public Geolocations getGeolocations() {
        return geolocations;
    }

    /**
     * The locations of a page.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Geolocations {

        private List<GeoLocationInfo> geolocation = new ArrayList<>();

        public List<GeoLocationInfo> getGeolocation() {
            return geolocation;
        }
    }
}
