/*
 * Holds one contact number of a reservation with its rph, number and type; each field starts null,
 * and each setter stores its value as given, with no check or conversion.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * A contact number of the reservation.
 */
public class Phone {

    private String rph;
    private String number;
    private PhoneType phoneType;

    public String getRph() {
        return rph;
    }

    public void setRph(String value) {
        rph = value;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String value) {
        number = value;
    }

    public PhoneType getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(PhoneType value) {
        phoneType = value;
    }
}
