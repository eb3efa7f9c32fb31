package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * request to price offers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DoPricingQuery {

    private DictionaryLanguages dictionaryLanguages;
    private Items items;

    public void setDictionaryLanguages(DictionaryLanguages value) {
        dictionaryLanguages = value;
    }

    public Items getItems() {
        return items;
    }

    public void setItems(Items value) {
        items = value;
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

    /**
     * The items to price.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Items {

        private List<ReservationQueryItem> item = new ArrayList<>();

        public List<ReservationQueryItem> getItem() {
            return item;
        }
    }
}
