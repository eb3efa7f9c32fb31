package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * search of reservations of a provider in a period.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FindReservationsQuery {

    private Provider provider;
    private XMLGregorianCalendar startDate;
    private XMLGregorianCalendar endDate;
    private FindReservationsFilterByParameterWS filterByParameter;

    public void setProvider(Provider value) {
        provider = value;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        startDate = value;
    }

    public void setEndDate(XMLGregorianCalendar value) {
        endDate = value;
    }

    public void setFilterByParameter(FindReservationsFilterByParameterWS value) {
        filterByParameter = value;
    }
}
