package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the code
 * and name of a location at the provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocationData {

    private String systemCode;
    private String providerCode;
    private String providerName;

    public String getSystemCode() {
        return systemCode;
    }

    public String getProviderCode() {
        return providerCode;
    }

    public String getProviderName() {
        return providerName;
    }
}
