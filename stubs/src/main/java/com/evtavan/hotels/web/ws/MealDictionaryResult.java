package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * dictionary of meals.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MealDictionaryResult {

    private Meal meal;

    public Meal getMeal() {
        return meal;
    }

    /**
     * The meals of the dictionary.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Meal {

        private List<MealDictionaryEntry> items = new ArrayList<>();

        public List<MealDictionaryEntry> getItems() {
            return items;
        }
    }
}
