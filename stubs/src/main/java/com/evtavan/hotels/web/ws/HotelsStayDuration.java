package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * duration of a stay.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsStayDuration {

    private Integer length;
    private HotelsTimeUnit unit;

    public Integer getLength() {
        return length;
    }

    public HotelsTimeUnit getUnit() {
        return unit;
    }
}
