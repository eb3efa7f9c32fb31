package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request for a page of a dictionary.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DictionaryRequest {

    private String systemCode;
    private int start;
    private int limit;

    public void setSystemCode(String value) {
        systemCode = value;
    }

    public void setStart(int value) {
        start = value;
    }

    public void setLimit(int value) {
        limit = value;
    }
}
