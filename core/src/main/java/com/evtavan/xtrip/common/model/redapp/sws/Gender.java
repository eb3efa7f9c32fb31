package com.evtavan.xtrip.common.model.redapp.sws;

import java.util.Arrays;
import java.util.List;

/**
 * The gender of a passenger or document (MI and FI for infants), with the name titles that stand
 * for it in a given name.
 */
public enum Gender {
    M("MR"),
    F("MRS", "MS"),
    MI("MSTR"),
    FI("MISS");

    private final List<String> prefixes;

    Gender(String... prefixes) {
        // Arrays.asList gives a fixed-size list, so add or remove through getPrefixes throws
        // UnsupportedOperationException.
        this.prefixes = Arrays.asList(prefixes);
    }

    public List<String> getPrefixes() {
        return prefixes;
    }

    /**
     * The gender of a name title; null for a word that is no title.
     */
    public static Gender ofPrefix(String prefix) {
        for (Gender gender : values()) {
            // contains is case-sensitive: "Mr" gives null. No title is listed under two genders,
            // so at most one matches.
            if (gender.prefixes.contains(prefix)) {
                return gender;
            }
        }
        return null;
    }
}
