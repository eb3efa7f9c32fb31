package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request for the reservations of a provider in a period.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LoadReservationsQuery {

    private Provider provider;
    private XMLGregorianCalendar startDate;
    private XMLGregorianCalendar endDate;
    private DictionaryLanguages dictionaryLanguages;

    public void setProvider(Provider value) {
        provider = value;
    }

    public void setStartDate(XMLGregorianCalendar value) {
        startDate = value;
    }

    public void setEndDate(XMLGregorianCalendar value) {
        endDate = value;
    }

    public void setDictionaryLanguages(DictionaryLanguages value) {
        dictionaryLanguages = value;
    }

    /**
     * The languages of the dictionaries of the answer.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class DictionaryLanguages {

        private List<String> entry = new ArrayList<>();

        public List<String> getEntry() {
            return entry;
        }
    }
}
