/*
 * Holds the searchable fields of a BrandedFareInformation entity: a carrier reference, a name, and
 * lists of booking classes and fare basis patterns. The uid given to the constructor goes straight
 * to the EntityIndex superclass.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;

import java.util.ArrayList;
import java.util.List;

/**
 * Search index of BrandedFareInformation.
 */
public class BrandedFareInformationIndex extends EntityIndex<BrandedFareInformation> {

    private static final long serialVersionUID = -3569642191373763648L;

    /**
     * Each constant is spelled like one field below, so renaming a field without its constant
     * makes the two disagree.
     */
    public enum Property {
        carrier, name, bookingClasses, fareBasisPatterns
    }

    private DictionaryReference<Airline> carrier;
    private String name;
    /**
     * Both lists are final and returned live by their getters, with no setters, so callers fill
     * them by adding to the returned list.
     */
    private final List<String> bookingClasses = new ArrayList<>();
    private final List<String> fareBasisPatterns = new ArrayList<>();

    public BrandedFareInformationIndex(String uid) {
        super(uid);
    }

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> carrier) {
        this.carrier = carrier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getBookingClasses() {
        return bookingClasses;
    }

    public List<String> getFareBasisPatterns() {
        return fareBasisPatterns;
    }
}
