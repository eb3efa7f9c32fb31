package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an option
 * an offer allows.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class OfferOption {

    private OfferOptionType type;
    private String code;
    private String displayName;

    public OfferOptionType getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayName() {
        return displayName;
    }
}
