/*
 * Message class of the TandC NDC service (read and written through JiBX), in the style of the
 * classes generated from its schema, with the members this part calls.
 */
package com.evtavan.xtrip.server.gds.tandc.wsmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * Address written into a request, so only setters exist here. The street list is the exception: it
 * starts empty and is filled through its getter.
 */
public class PostalAddressType {
    private String label;
    private List<String> streetList = new ArrayList<>();
    private String postalCode;
    private String cityName;
    private String countrySubdivisionName;
    private String countryCode;

    public void setLabel(String label) {
        this.label = label;
    }

    public List<String> getStreetList() {
        return streetList;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountrySubdivisionName(String countrySubdivisionName) {
        this.countrySubdivisionName = countrySubdivisionName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
