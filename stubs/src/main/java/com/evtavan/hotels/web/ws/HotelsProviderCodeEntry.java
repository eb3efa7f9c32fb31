package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the code
 * of a hotel at a provider.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsProviderCodeEntry {

    private Provider provider;
    private String code;

    public Provider getProvider() {
        return provider;
    }

    public String getCode() {
        return code;
    }
}
