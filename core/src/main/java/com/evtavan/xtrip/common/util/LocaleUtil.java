package com.evtavan.xtrip.common.util;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleData;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.l10n.model.LocaleManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Locales of the application. A normalized locale has the language only, so "ru_RU" and "ru" are
 * one locale.
 */
public final class LocaleUtil {

    public static final Locale LOCALE_RU = LocaleHelper.RU_LOCALE;

    public static final Locale LOCALE_EN = LocaleHelper.EN_LOCALE;

    private LocaleUtil() {
    }

    public static Locale createNormalizedLocale(Locale locale) {
        // Country and variant are dropped; lowercasing with ENGLISH keeps a default locale like
        // Turkish from changing 'I' to a dotless 'ı'.
        return locale == null ? null : new Locale(locale.getLanguage().toLowerCase(Locale.ENGLISH));
    }

    /**
     * The normalized supported locales of the published locale manager; Russian and English when
     * there is none.
     */
    public static Collection<Locale> getAvailableLocales() {
        // The fallback list is fixed and not normalized again.
        if (!Environment.isPublished(LocaleManager.class))
            return Arrays.asList(LOCALE_RU, LOCALE_EN);
        // LinkedHashSet keeps the manager's order and merges locales that normalize alike, so
        // "ru_RU" and "ru" give one entry.
        Set<Locale> result = new LinkedHashSet<>();
        for (LocaleData data : LocaleManager.get().getSupportedLocales())
            result.add(createNormalizedLocale(data.getLocale()));
        return result;
    }

    /**
     * The locale of the current user (thread).
     */
    public static Locale getUserLocale() {
        return LocaleHelper.getCurrentLocale();
    }
}
