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
            // Passports are used only when both give a non-blank full name. Otherwise the plain
            // names decide, even where passports exist.
            if (!TextUtil.isBlank(firstName) && !TextUtil.isBlank(secondName)) {
                return TextUtil.isSame(firstName, secondName, true);
            }
        }
        // Two travellers with blank names are not the same, unlike two missing travellers.
        return !TextUtil.isBlank(first.getName()) && !TextUtil.isBlank(second.getName()) && TextUtil.isSame(first.getName(), second.getName(), true);
    }

    /**
     * The same person by last and first name, whatever their middle names: those of their
     * passports, where both have them, else the first two words of their names, ignoring case.
     */
    public static boolean equalsWithoutMiddleName(Traveller first, Traveller second) {
        if (first == null || second == null) {
            return first == second;
        }
        // Only the last names are checked for blanks. The first names are compared as they are.
        if (first.getPassport() != null && second.getPassport() != null && !TextUtil.isBlank(first.getPassport().getLastName())
                && !TextUtil.isBlank(second.getPassport().getLastName())) {
            return TextUtil.isSame(first.getPassport().getLastName(), second.getPassport().getLastName(), true)
                    && TextUtil.isSame(first.getPassport().getFirstName(), second.getPassport().getFirstName(), true);
        }
        return !TextUtil.isBlank(first.getName()) && !TextUtil.isBlank(second.getName())
                && TextUtil.isSame(lastAndFirstName(first.getName()), lastAndFirstName(second.getName()), true);
    }

    private static String lastAndFirstName(String name) {
        // For example, "Smith John Paul" gives "Smith John", and a single word is kept alone.
        String[] words = name.trim().split("\\s+");
        return words.length > 1 ? words[0] + " " + words[1] : words[0];
    }
}
