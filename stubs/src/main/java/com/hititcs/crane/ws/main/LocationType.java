package com.hititcs.crane.ws.main;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the Crane web service's client class (not served by any registry): a place (an
 * airport, a country) by its code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocationType {

    private String locationCode;

    public String getLocationCode() {
        return locationCode;
    }
}
