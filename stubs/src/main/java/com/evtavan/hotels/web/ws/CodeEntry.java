package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a code of
 * something in a code system.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CodeEntry {

    private CodeSystem system;
    private String code;

    public CodeSystem getSystem() {
        return system;
    }

    public String getCode() {
        return code;
    }
}
