package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Set;

/**
 * Lookups in the dictionaries of the dictionary cache: elements by code or code variant, code
 * variants of elements, passenger types.
 */
public final class DictHelper {

    public static final String ADULT_PASSENGER_TYPE = "ADULT";
    public static final String CHILD_PASSENGER_TYPE = "CHILD";
    public static final String INFANT_PASSENGER_TYPE = "INFANT";

    private DictHelper() {
    }

    public static <D extends BaseDictionary> D resolve(DictionaryReference<D> ref) {
        return ref == null ? null : DictionaryCache.get().resolveReference(ref);
    }

    @SuppressWarnings("unchecked")
    public static <D extends BaseDictionary> DictionaryReference<D> toReference(D item) {
        return item == null ? null : (DictionaryReference<D>) item.toReference();
    }

    /**
     * The first element whose code or any code variant equals the code.
     */
    public static <D extends BaseDictionary> D findByAnyCode(Class<D> cls, String code) {
        D result = DictionaryCache.get().findByCode(cls, code);
        if (result == null) {
            Set<D> found = DictionaryCache.get().lookup(cls, code);
            result = found.isEmpty() ? null : found.iterator().next();
        }
        return result;
    }

    /**
     * The variant of the code of the element in the first of the code systems that has one.
     */
    public static String getCodeVariant(BaseDictionary item, Collection<CodeSystem> codeSystems) {
        if (item == null) {
            return null;
        }
        for (CodeSystem codeSystem : codeSystems) {
            String result = item.getCodeVariants().get(codeSystem.name());
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    public static String getCodeVariant(BaseDictionary item, CodeSystem... codeSystems) {
        return getCodeVariant(item, Arrays.asList(codeSystems));
    }

    public static String getCodeVariant(DictionaryReference<?> ref, CodeSystem... codeSystems) {
        return getCodeVariant(resolve(ref), Arrays.asList(codeSystems));
    }

    public static Airline findAirlineByAnyCode(String code) {
        return findByAnyCode(Airline.class, code);
    }

    public static Set<Country> findCountryByCode(String code) {
        return DictionaryCache.get().lookup(Country.class, code);
    }

    public static CurrencyInfo getCurrencyInfoByAnyCode(String code) {
        return findByAnyCode(CurrencyInfo.class, code);
    }

    /**
     * The code of the currency of the given code or code variant (e.g. a numeric ISO code); null
     * for an unknown currency.
     */
    public static String getCurrencyByAnyCode(String code) {
        CurrencyInfo result = getCurrencyInfoByAnyCode(code);
        return result == null ? null : result.getCode();
    }

    /**
     * The name of the element in the language of the locale; its own text where it has none.
     */
    public static String getTranslation(BaseDictionary item, Locale locale) {
        if (item == null) {
            return null;
        }
        String result = item.getTranslations().get(locale);
        if (result == null && locale != null) {
            result = item.getTranslations().get(new Locale(locale.getLanguage()));
        }
        return result == null ? item.toString() : result;
    }

    /**
     * The name of the element in the language of the locale; where it has none its own text with
     * useDefault, else null.
     */
    public static String getTranslation(BaseDictionary item, Locale locale, boolean useDefault) {
        if (item == null || useDefault) {
            return getTranslation(item, locale);
        }
        String result = item.getTranslations().get(locale);
        return result == null && locale != null ? item.getTranslations().get(new Locale(locale.getLanguage())) : result;
    }

    /**
     * Short name of the legal form: its first abbreviation, else its name in the language of the locale.
     */
    public static String getShortLegalForm(DictionaryReference<LegalForm> ref, Locale locale) {
        LegalForm item = resolve(ref);
        if (item == null) {
            return null;
        }
        return item.getAbbreviations().isEmpty() ? getTranslation(item, locale) : item.getAbbreviations().get(0);
    }

    // ---------------------------------------------------------------- preferences

    /**
     * The preference of the key: the element coded by the key name, else the one holding the key.
     */
    public static Preference getPreference(PreferenceKey key) {
        if (key == null) {
            return null;
        }
        Preference result = DictionaryCache.get().findByCode(Preference.class, key.name());
        if (result == null) {
            result = DictionaryCache.get().getAll(Preference.class).values().stream()
                    .filter(item -> item.getKey() == key).findFirst().orElse(null);
        }
        return result;
    }

    /**
     * The value of the preference, read as the type of the default value (a flag or a text); the
     * default value where the preference or its value is missing.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getPreferenceValue(PreferenceKey key, T defaultValue) {
        Preference preference = getPreference(key);
        String value = preference == null ? null : preference.getValue();
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(value.trim());
        }
        return (T) value.trim();
    }

    /**
     * Code of the equivalent (local) currency.
     */
    public static String getEquivCurrency() {
        return getPreferenceValue(PreferenceKey.EQUIVE_CURRENCY, "RUB");
    }

    public static String getLocalCurrency() {
        return getEquivCurrency();
    }

    public static String getLocalCurrencyCode() {
        return getEquivCurrency();
    }

    // ---------------------------------------------------------------- passenger types

    public static DictionaryReference<PassengerType> getAdultPassengerType() {
        return new PassengerTypeReference(ADULT_PASSENGER_TYPE);
    }

    public static DictionaryReference<PassengerType> getChildPassengerType() {
        return new PassengerTypeReference(CHILD_PASSENGER_TYPE);
    }

    public static DictionaryReference<PassengerType> getInfantPassengerType() {
        return new PassengerTypeReference(INFANT_PASSENGER_TYPE);
    }

    public static boolean isAdultPassengerType(DictionaryReference<PassengerType> passengerType) {
        return passengerType != null && ADULT_PASSENGER_TYPE.equals(passengerType.getCode());
    }

    public static boolean isChildPassengerType(DictionaryReference<PassengerType> passengerType) {
        return passengerType != null && CHILD_PASSENGER_TYPE.equals(passengerType.getCode());
    }

    public static boolean isInfantPassengerType(DictionaryReference<PassengerType> passengerType) {
        return passengerType != null && INFANT_PASSENGER_TYPE.equals(passengerType.getCode());
    }
}
