/*
 * Describes one branded fare of a carrier: its name, the booking classes and fare basis patterns
 * it covers, its luggage and service details, and its penalties. toXML, fromXML and copyFrom each
 * handle the parent's fields first and then these six fields in the same order.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.gds.PenaltiesInfo;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Branded fare of a carrier: its name, the booking classes it is sold in and the patterns of
 * its fare bases.
 */
public class BrandedFareInformation extends BaseEntity {

    private static final long serialVersionUID = 239974928760717321L;

    private DictionaryReference<Airline> carrier;
    private String name;
    /**
     * The string lists are given out live, so callers edit them in place and no setter exists.
     */
    private final List<String> bookingClasses = new ArrayList<>();
    /**
     * Patterns are kept as plain strings; this class neither checks nor applies them.
     */
    private final List<String> fareBasisPatterns = new ArrayList<>();
    /**
     * Both detail objects start as empty instances, so a newly built fare returns non-null values
     * from their getters until a setter or fromXML replaces them.
     */
    private FareDetails details = new FareDetails();
    private PenaltiesInfo penaltiesInfo = new PenaltiesInfo();

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> value) {
        carrier = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public List<String> getBookingClasses() {
        return bookingClasses;
    }

    public List<String> getFareBasisPatterns() {
        return fareBasisPatterns;
    }

    /**
     * Details of the brand: luggage and services of the fare.
     */
    public FareDetails getDetails() {
        return details;
    }

    public void setDetails(FareDetails value) {
        details = value;
    }

    public PenaltiesInfo getPenaltiesInfo() {
        return penaltiesInfo;
    }

    public void setPenaltiesInfo(PenaltiesInfo value) {
        penaltiesInfo = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "carrier", carrier);
        XHelper.writeString(elm, "name", name);
        XHelper.writeCollection(elm, "bookingClasses", bookingClasses);
        XHelper.writeCollection(elm, "fareBasisPatterns", fareBasisPatterns);
        XHelper.writeObject(elm, "details", details);
        XHelper.writeObject(elm, "penaltiesInfo", penaltiesInfo);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        carrier = XHelper.readObject(elm, "carrier");
        name = XHelper.readString(elm, "name");
        bookingClasses.clear();
        bookingClasses.addAll(XHelper.<String>readCollection(elm, "bookingClasses"));
        fareBasisPatterns.clear();
        fareBasisPatterns.addAll(XHelper.<String>readCollection(elm, "fareBasisPatterns"));
        // Unlike the lists, details and penaltiesInfo are replaced outright with whatever
        // readObject returns rather than filled in place.
        details = XHelper.readObject(elm, "details");
        penaltiesInfo = XHelper.readObject(elm, "penaltiesInfo");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is not a BrandedFareInformation.
        BrandedFareInformation src = (BrandedFareInformation) source;
        carrier = src.carrier;
        name = src.name;
        // The copy gets its own lists that hold the same strings as source.
        bookingClasses.clear();
        bookingClasses.addAll(src.bookingClasses);
        fareBasisPatterns.clear();
        fareBasisPatterns.addAll(src.fareBasisPatterns);
        // details and penaltiesInfo are assigned, not duplicated, so the copy and source share
        // these objects and a change made through one shows in the other.
        details = src.details;
        penaltiesInfo = src.penaltiesInfo;
    }
}
