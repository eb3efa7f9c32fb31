package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * check-in and check-out of a stay, their default times, its duration and type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsStayPolicy {

    private HotelsDateTime checkIn;
    private HotelsDateTime checkOut;
    private Integer defaultCheckIn;
    private Integer defaultCheckOut;
    private HotelsStayDuration duration;
    private HotelsStayType type;

    public HotelsDateTime getCheckIn() {
        return checkIn;
    }

    public HotelsDateTime getCheckOut() {
        return checkOut;
    }

    public Integer getDefaultCheckIn() {
        return defaultCheckIn;
    }

    public Integer getDefaultCheckOut() {
        return defaultCheckOut;
    }

    public HotelsStayDuration getDuration() {
        return duration;
    }

    public HotelsStayType getType() {
        return type;
    }
}
