package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a field
 * of a profile, its name and value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ParameterField {

    private String name;
    private String value;

    public void setName(String value) {
        name = value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
