package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * agency that books.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AgencyInfo {

    private String name;
    private PhoneInfo phoneInfo;

    public void setName(String value) {
        name = value;
    }

    public void setPhoneInfo(PhoneInfo value) {
        phoneInfo = value;
    }
}
