/*
 * Reads and writes L10nString values with null checks: reading a null string gives null, and
 * writing to a null target does nothing. A non-strict read goes through the fallback chain of
 * toString(Locale), while a strict read looks only at the map entry of the exact locale.
 */
package com.evtavan.xtrip.common.l10n.model;

import java.util.Locale;

/**
 * Null-safe reading and writing of localized strings. A strict read takes the value of the
 * asked locale only; otherwise it falls back as {@link L10nString#toString(Locale)} does.
 */
public final class L10nStringHelper {

    private L10nStringHelper() {
    }

    public static String getValue(L10nString value) {
        return getValue(value, LocaleHelper.getCurrentLocale(), false);
    }

    public static String getValue(L10nString value, Locale locale) {
        return getValue(value, locale, false);
    }

    /**
     * For {en:"Moscow"} and en_US, a strict read gives null because only the exact key counts,
     * while a non-strict read falls back to "en" and gives "Moscow".
     */
    public static String getValue(L10nString value, Locale locale, boolean strict) {
        if (value == null) {
            return null;
        }
        return strict ? value.getValues().get(locale) : value.toString(locale);
    }

    public static String getEnglishValue(L10nString value) {
        return getValue(value, LocaleHelper.EN_LOCALE, true);
    }

    /**
     * A null value removes the locale's entry instead of storing null, so later fallback lookups
     * move on to other locales.
     */
    public static void setValue(L10nString target, String value, Locale locale) {
        if (target == null) {
            return;
        }
        if (value == null) {
            target.getValues().remove(locale);
        } else {
            target.getValues().put(locale, value);
        }
    }

    public static void copy(L10nString source, L10nString target) {
        if (source == null || target == null) {
            return;
        }
        // Clearing before putAll makes the target an exact copy in the source's order, with no
        // entries of its own left over.
        target.getValues().clear();
        target.getValues().putAll(source.getValues());
    }
}
