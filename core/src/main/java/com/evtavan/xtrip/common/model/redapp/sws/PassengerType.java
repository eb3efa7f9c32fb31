package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The type of a passenger, by its passenger type code.
 */
public enum PassengerType {
    ADULT("ADT"),
    CHILD("CHD", "CNN"),
    INFANT("INF"),
    INFANT_WITH_SEAT("INS");

    private final String[] codes;

    PassengerType(String... codes) {
        this.codes = codes;
    }

    /**
     * The type of a passenger type code; a child code may carry its age ("C05"). Null for an
     * unknown or blank code.
     */
    public static PassengerType ofCode(String code) {
        // A null code gives null before the loop dereferences it.
        if (code == null) {
            return null;
        }
        for (PassengerType type : values()) {
            for (String c : type.codes) {
                // The listed codes match ignoring case, so "adt" gives ADULT.
                if (c.equalsIgnoreCase(code)) {
                    return type;
                }
            }
        }
        // Tried only after no listed code matches. The pattern must cover the whole code and is
        // case-sensitive: "C05" gives CHILD, but "c05" and "C5" give null. A blank code also gives
        // null.
        return code.matches("C[0-9]{2}") ? CHILD : null;
    }
}
