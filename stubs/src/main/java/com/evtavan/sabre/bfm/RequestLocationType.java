package com.evtavan.sabre.bfm;

/**
 * Stand-in for the Sabre web service message part class RequestLocationType, with only the members
 * this project calls; its XML is bound by JiBX
 * (stubs/src/main/resources/jibx/com.evtavan.sabre.bfm.xml).
 */
public class RequestLocationType {

    private String locationCode;
    private String string;

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String value) {
        locationCode = value;
    }

    public String getString() {
        return string;
    }

    public void setString(String value) {
        string = value;
    }
}
