package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request for the changes of the locations in a period.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoLocationLogsQuery {

    private XMLGregorianCalendar startDate;
    private XMLGregorianCalendar endDate;

    public void setStartDate(XMLGregorianCalendar value) {
        startDate = value;
    }

    public void setEndDate(XMLGregorianCalendar value) {
        endDate = value;
    }
}
