/*
 * Holds an address text and a language for a place lookup, with the places returned as
 * SearchLocationResponse's list; neither string is checked for null.
 */
package com.evtavan.xtrip.server.transfers;

import java.io.Serializable;

/**
 * A search of the places an address may be.
 */
public class SearchLocationRequest implements Serializable {

    private static final long serialVersionUID = 3316926016826567436L;

    private String address;
    private String lang;

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String value) {
        lang = value;
    }
}
