package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * How an e-mail address of a passenger is used: main recipient, copy or blind copy.
 */
public enum EmailType {
    TO,
    CC,
    BC;

    /**
     * The type of the value; null for an unknown or missing one.
     */
    public static EmailType lookUpValue(String value) {
        for (EmailType type : values()) {
            // The match is exact and case-sensitive, so "to" gives null. A null value matches
            // nothing and gives null without throwing.
            if (type.name().equals(value)) {
                return type;
            }
        }
        return null;
    }
}
