package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): an early
 * check-in or late check-out.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class HotelsCheckInOutOption extends HotelsOption {

    private HotelsCheckInOutOptionType type;
    private XMLGregorianCalendar from;
    private XMLGregorianCalendar to;

    public HotelsCheckInOutOptionType getType() {
        return type;
    }

    public XMLGregorianCalendar getFrom() {
        return from;
    }

    public XMLGregorianCalendar getTo() {
        return to;
    }
}
