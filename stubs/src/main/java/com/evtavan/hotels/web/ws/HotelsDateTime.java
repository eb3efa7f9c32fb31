package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a date,
 * time and offset from UTC in minutes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsDateTime {

    private XMLGregorianCalendar date;
    private XMLGregorianCalendar time;
    private Integer offset;

    public XMLGregorianCalendar getDate() {
        return date;
    }

    public XMLGregorianCalendar getTime() {
        return time;
    }

    public Integer getOffset() {
        return offset;
    }
}
