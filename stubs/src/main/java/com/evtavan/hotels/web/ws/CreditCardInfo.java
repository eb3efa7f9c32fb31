package com.evtavan.hotels.web.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the card
 * that pays, kept in the card store.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CreditCardInfo {

    private String cirAddress;
    private String agencyToken;
    private String id;
    private CreditCardTypeWS type;
    private int expiryMonth;
    private int expiryYear;
    private String firstName;
    private String lastName;

    public void setCirAddress(String value) {
        cirAddress = value;
    }

    public void setAgencyToken(String value) {
        agencyToken = value;
    }

    public void setId(String value) {
        id = value;
    }

    public void setType(CreditCardTypeWS value) {
        type = value;
    }

    public void setExpiryMonth(int value) {
        expiryMonth = value;
    }

    public void setExpiryYear(int value) {
        expiryYear = value;
    }

    public void setFirstName(String value) {
        firstName = value;
    }

    public void setLastName(String value) {
        lastName = value;
    }
}
