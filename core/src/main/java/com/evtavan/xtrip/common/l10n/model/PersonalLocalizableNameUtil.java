package com.evtavan.xtrip.common.l10n.model;

import com.evtavan.xtrip.common.model.helpers.PersonalLocalizableNameFormatter;

import java.util.Locale;

/**
 * Full name of a person in a locale: last, first and middle name, with the second name after the
 * first when asked for.
 */
public final class PersonalLocalizableNameUtil {

    /**
     * Letters name the parts: L last, F first, S second, M middle; built once and reused for every
     * call.
     */
    private static final PersonalLocalizableNameFormatter FULL = new PersonalLocalizableNameFormatter("L F M");
    private static final PersonalLocalizableNameFormatter FULL_WITH_SECOND = new PersonalLocalizableNameFormatter("L F S M");

    private PersonalLocalizableNameUtil() {
    }

    /**
     * Without the second name; strict is passed on to the formatter unchanged.
     */
    public static String buildFullName(PersonalLocalizableName name, Locale locale, boolean strict) {
        return buildFullName(name, false, locale, strict);
    }

    public static String buildFullName(PersonalLocalizableName name, boolean withSecondName, Locale locale, boolean strict) {
        return (withSecondName ? FULL_WITH_SECOND : FULL).format(name, locale, strict);
    }
}
