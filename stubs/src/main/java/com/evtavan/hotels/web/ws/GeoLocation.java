package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a
 * location: its code and code system, type, caption, coordinates and country.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GeoLocation {

    private String code;
    private CodeSystem codeSystem;
    private GeoLocationType type;
    private String caption;
    private double longitude;
    private double latitude;
    private GeoLocation country;

    public String getCode() {
        return code;
    }

    public void setCode(String value) {
        code = value;
    }

    public CodeSystem getCodeSystem() {
        return codeSystem;
    }

    public void setCodeSystem(CodeSystem value) {
        codeSystem = value;
    }

    public GeoLocationType getType() {
        return type;
    }

    public void setType(GeoLocationType value) {
        type = value;
    }

    public String getCaption() {
        return caption;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double value) {
        longitude = value;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double value) {
        latitude = value;
    }

    public GeoLocation getCountry() {
        return country;
    }
}
