package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an
 * address, its location, text and post code.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Address {

    private GeoLocation location;
    private String address;
    private String postCode;

    public GeoLocation getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getPostCode() {
        return postCode;
    }
}
