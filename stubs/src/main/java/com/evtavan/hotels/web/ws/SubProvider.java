package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * provider behind a provider: its id, code, caption and name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class SubProvider {

    private String providerId;
    private String code;
    private String caption;
    private String providerName;

    public String getProviderId() {
        return providerId;
    }

    public String getCode() {
        return code;
    }

    public String getCaption() {
        return caption;
    }

    public String getProviderName() {
        return providerName;
    }
}
