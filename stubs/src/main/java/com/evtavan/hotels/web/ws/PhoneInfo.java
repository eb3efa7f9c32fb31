package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a phone
 * number in parts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PhoneInfo {

    private String countryCode;
    private String cityCode;
    private String phoneNumber;
    private String internalNumber;

    public void setCountryCode(String value) {
        countryCode = value;
    }

    public void setCityCode(String value) {
        cityCode = value;
    }

    public void setPhoneNumber(String value) {
        phoneNumber = value;
    }

    public void setInternalNumber(String value) {
        internalNumber = value;
    }
}
