package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * contact, its type and value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Contact {

    private ContactType type;
    private String value;

    public ContactType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
