package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * dictionary of countries.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CountryDictionary {

    private Countries countries;

    public Countries getCountries() {
        return countries;
    }

    /**
     * The countries of the dictionary.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Countries {

        private List<CountryInfo> country = new ArrayList<>();

        public List<CountryInfo> getCountry() {
            return country;
        }
    }
}
