package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request for a reservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class LoadReservationQuery {

    private Provider provider;
    private ReservationID reservationID;
    private DictionaryLanguages dictionaryLanguages;

    public void setProvider(Provider value) {
        provider = value;
    }

    public void setReservationID(ReservationID value) {
        reservationID = value;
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
