package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * An address (DOCA) of a passenger and the number of its special service line.
 */
public class Doca {

    private Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address value) {
        address = value;
    }

    private Integer sabreRPH;

    public Integer getSabreRPH() {
        return sabreRPH;
    }

    /**
     * Takes text and parses it. Null gives null; non-numeric text throws NumberFormatException.
     */
    public void setSabreRPH(String value) {
        sabreRPH = value == null ? null : Integer.valueOf(value);
    }
}
