/*
 * Mutable bean for one address of a passenger: its kind (AddressType R or D), country, street,
 * city and state, and whether it belongs to an infant. Each setter stores its argument as given,
 * with no check.
 */
package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An address of a DOCA line.
 */
public class Address {

    /**
     * Null until set, since AddressType supplies no default.
     */
    private AddressType type;
    private String country;
    private String street;
    private String city;
    private String state;
    /**
     * Primitive flag, so it reads false when never set.
     */
    private boolean infant;

    public AddressType getType() {
        return type;
    }

    public void setType(AddressType value) {
        type = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        country = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        street = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        city = value;
    }

    public String getState() {
        return state;
    }

    public void setState(String value) {
        state = value;
    }

    public boolean isInfant() {
        return infant;
    }

    public void setInfant(boolean value) {
        infant = value;
    }
}
