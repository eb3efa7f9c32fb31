package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the hotel
 * of an item by its code at the provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelReference {

    private String providerCode;

    public String getProviderCode() {
        return providerCode;
    }
}
