package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.util.TextUtil;

/**
 * Comparison of travellers of different documents.
 */
public final class TravellerHelper {

    private TravellerHelper() {
    }

    /**
     * The same person: the full names of their passports, where both have one, else their names,
     * ignoring case; two missing travellers are the same.
     */
    public static boolean equals(Traveller first, Traveller second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first.getPassport() != null && second.getPassport() != null) {
            String firstName = TextUtil.buildFullName(first.getPassport());
            String secondName = TextUtil.buildFullName(second.getPassport());
            if (!TextUtil.isBlank(firstName) && !TextUtil.isBlank(secondName)) {
                return TextUtil.isSame(firstName, secondName, true);
            }
        }
        return !TextUtil.isBlank(first.getName()) && !TextUtil.isBlank(second.getName()) && TextUtil.isSame(first.getName(), second.getName(), true);
    }
}
