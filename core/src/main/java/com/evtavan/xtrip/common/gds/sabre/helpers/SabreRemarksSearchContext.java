package com.evtavan.xtrip.common.gds.sabre.helpers;

/**
 * What the fare remarks (rules) of a price are looked up by: the passenger type and the number of
 * the segment.
 */
public class SabreRemarksSearchContext {

    private String pType;
    private String segNumber;

    public String getPType() {
        return pType;
    }

    public void setPType(String value) {
        pType = value;
    }

    public String getSegNumber() {
        return segNumber;
    }

    public void setSegNumber(String value) {
        segNumber = value;
    }
}
