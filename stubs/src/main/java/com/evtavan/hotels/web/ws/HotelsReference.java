package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * reference to a location or country by its code in the service.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsReference {

    private String hotelsCode;

    public void setHotelsCode(String value) {
        hotelsCode = value;
    }
}
