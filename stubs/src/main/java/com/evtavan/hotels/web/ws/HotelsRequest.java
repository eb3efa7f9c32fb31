package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a request
 * message that carries its credentials.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public abstract class HotelsRequest {

    private HotelsCredentials credentials;

    public void setCredentials(HotelsCredentials value) {
        credentials = value;
    }
}
