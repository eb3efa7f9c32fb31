package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * priority of a provider in a search.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ProviderPriority {

    private Provider provider;
    private Integer priority;

    public void setProvider(Provider value) {
        provider = value;
    }

    public void setPriority(Integer value) {
        priority = value;
    }
}
