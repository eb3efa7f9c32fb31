package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a local
 * date and time as text, or a special value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LocalDateTimeWS {

    private String date;
    private HotelsDateTimeSpecialValue value;

    public String getDate() {
        return date;
    }

    public HotelsDateTimeSpecialValue getValue() {
        return value;
    }
}
