package com.evtavan.xtrip.common.model.helpers;

import java.util.Locale;

/**
 * Name values as they are searched: trimmed, upper-case, inner whitespace and hyphens folded to
 * single spaces; blank names give null.
 */
public final class PersonHelper {

    private PersonHelper() {
    }

    public static String refineName(String name) {
        if (name == null) {
            return null;
        }
        // Ё folds to Е so both spellings search alike. For example, " anna-maria " gives "ANNA
        // MARIA".
        String result = name.replace('Ё', 'Е').replace('ё', 'е').replaceAll("[\\s\\-]+", " ").trim();
        return result.isEmpty() ? null : result.toUpperCase(Locale.ROOT);
    }
}
