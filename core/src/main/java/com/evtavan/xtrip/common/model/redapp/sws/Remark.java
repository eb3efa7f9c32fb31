/*
 * Holds one remark line with its code, text, type, rph and segmentNumber, all null until set, and
 * a list of the passengers it names, which starts empty and is filled through its getter.
 * PersonName is immutable: both its fields are final and set only in its constructor.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

import java.util.ArrayList;
import java.util.List;

/**
 * A remark of the reservation; a passenger's remark names the passengers it belongs to.
 */
public class Remark {

    private String code;
    private String text;
    private RemarkType type;
    /**
     * Unlike the int rph of PriceQuote and RailwaySegment, this one is a String stored as given.
     */
    private String rph;
    private String segmentNumber;
    /**
     * Returned as is by getPersonsList, so callers add PersonName entries to it directly; being a
     * list, it keeps duplicates and insertion order.
     */
    private final List<PersonName> personsList = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public RemarkType getType() {
        return type;
    }

    public void setType(RemarkType value) {
        type = value;
    }

    public String getRph() {
        return rph;
    }

    public void setRph(String value) {
        rph = value;
    }

    public String getSegmentNumber() {
        return segmentNumber;
    }

    public void setSegmentNumber(String value) {
        segmentNumber = value;
    }

    public List<PersonName> getPersonsList() {
        return personsList;
    }


    /**
     * A passenger a remark belongs to: "LAST/FIRST" and its name number.
     */
    public static class PersonName {

        private final String name;

        private final String nameNumber;

        public PersonName(String name, String nameNumber) {
            this.name = name;
            this.nameNumber = nameNumber;
        }

        public String getName() {
            return name;
        }

        public String getNameNumber() {
            return nameNumber;
        }
    }
}
