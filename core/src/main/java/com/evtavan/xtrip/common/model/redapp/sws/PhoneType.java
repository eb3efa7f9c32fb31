package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The type letter of a contact number: agency, business, cell, fax, home or mobile.
 */
public enum PhoneType {
    A,
    B,
    C,
    F,
    H,
    M;

    /**
     * The type of the letter; null for an unknown one.
     */
    public static PhoneType safeValueOf(String value) {
        for (PhoneType type : values()) {
            // The match is exact and case-sensitive, so "m" gives null. A null value returns null
            // without throwing.
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
