package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * customer of a reservation.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CustomerInfo {

    private String name;
    private String email;
    private CreditCardInfo creditCardInfo;
    private PhoneInfo phoneInfo;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        email = value;
    }

    public void setCreditCardInfo(CreditCardInfo value) {
        creditCardInfo = value;
    }

    public void setPhoneInfo(PhoneInfo value) {
        phoneInfo = value;
    }
}
