package com.evtavan.xtrip.common.model.redapp.sws;

/**
 * The type of a Sabre profile a reservation refers to: a traveller, the travel agency or the
 * corporation.
 */
public enum ProfileIndexType {
    TRAVELER,
    TAGENCY,
    CORPID;

    /**
     * The type of the code, compared without case; null for an unknown code.
     */
    public static ProfileIndexType ofCode(String code) {
        // A null code matches nothing, because equalsIgnoreCase returns false for null, so null
        // comes back.
        for (ProfileIndexType type : values()) {
            if (type.name().equalsIgnoreCase(code)) {
                return type;
            }
        }
        return null;
    }
}
