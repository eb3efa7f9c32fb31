package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * facility of a hotel, its caption, code and type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Facility {

    private String caption;
    private String code;
    private FacilityType type;

    public String getCaption() {
        return caption;
    }

    public String getCode() {
        return code;
    }

    public FacilityType getType() {
        return type;
    }
}
