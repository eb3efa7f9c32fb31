package com.evtavan.hotels.web.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * profile of a client at the providers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ClientProfile {

    private String uid;
    private String name;
    private String pcc;
    private String currency;
    private String locale;
    private Integer maxSearchTimeMs;
    private Boolean ignoreMissingHotels;
    private List<HotelVendorProfile> vendors = new ArrayList<>();

    public void setUid(String value) {
        uid = value;
    }

    public void setName(String value) {
        name = value;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public void setCurrency(String value) {
        currency = value;
    }

    public void setLocale(String value) {
        locale = value;
    }

    public void setMaxSearchTimeMs(Integer value) {
        maxSearchTimeMs = value;
    }

    public void setIgnoreMissingHotels(Boolean value) {
        ignoreMissingHotels = value;
    }

    public List<HotelVendorProfile> getVendors() {
        return vendors;
    }
}
