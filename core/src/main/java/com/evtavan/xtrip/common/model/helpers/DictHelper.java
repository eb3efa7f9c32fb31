package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.l10n.model.LocaleHelper;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.Segment;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.BlankCategory;
import com.evtavan.xtrip.common.model.dict.CarsSupplier;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.ClassOfService;
import com.evtavan.xtrip.common.model.dict.ClassOfServiceCode;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictPredifinedValueProvider;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.HotelsBrand;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.LuggageUnit;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.PassengerTypeValue;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.AirlineAlliance;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CarClass;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.LegalForm;
import com.evtavan.xtrip.common.model.dict.Preference;
import com.evtavan.xtrip.common.model.dict.PreferenceKey;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestCategory;
import com.evtavan.xtrip.common.model.dict.SpecialServiceRequestDict;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Lookups in the dictionaries of the dictionary cache: elements by code or code variant, code
 * variants of elements, passenger types.
 */
public final class DictHelper {

    public static final String ADULT_PASSENGER_TYPE = "ADULT";
    public static final String CHILD_PASSENGER_TYPE = "CHILD";
    public static final String INFANT_PASSENGER_TYPE = "INFANT";
    private static final String NIL_LUGGAGE_UNIT = "NIL";
    private static final String PC_LUGGAGE_UNIT = "PC";
    private static final String KG_LUGGAGE_UNIT = "KG";
    private static final String LB_LUGGAGE_UNIT = "LB";

    private DictHelper() {
    }

    public static <D extends BaseDictionary> D resolve(DictionaryReference<D> ref) {
        // A null reference gives null without touching the cache.
        return ref == null ? null : DictionaryCache.get().resolveReference(ref);
    }

    @SuppressWarnings("unchecked")
    public static <D extends BaseDictionary> DictionaryReference<D> toReference(D item) {
        // The cast assumes an element's reference is typed by the element's own class.
        return item == null ? null : (DictionaryReference<D>) item.toReference();
    }

    /**
     * The elements whose code or a code variant is the value.
     */
    public static <D extends BaseDictionary> Set<D> getDictionaryItemsByCode(Class<D> cls, String code) {
        return DictionaryCache.get().lookup(cls, code);
    }

    /**
     * The special services of the category.
     */
    public static List<SpecialServiceRequestDict> getSpecialServiceRequestsByCategory(SpecialServiceRequestCategory category) {
        return DictionaryCache.get().getAll(SpecialServiceRequestDict.class).values().stream()
                .filter(item -> item.getCategory() == category).collect(Collectors.toList());
    }

    /**
     * Whether both locations are (in) the same city; locations of no city are compared by their
     * codes.
     */
    public static boolean isWithinSameCity(DictionaryReference<GeoLocation> first, DictionaryReference<GeoLocation> second) {
        if (first == null || second == null) {
            return false;
        }
        GeoLocation firstCity = findLocation(first, LocationType.CITY);
        GeoLocation secondCity = findLocation(second, LocationType.CITY);
        if (firstCity == null || secondCity == null) {
            // When either side lacks a city, the two references' own codes are compared. So an
            // airport and the city it belongs to count as different when only one of them has a
            // city.
            return first.getCode().equals(second.getCode());
        }
        return firstCity.getCode().equals(secondCity.getCode());
    }

    /**
     * The first element whose code or any code variant equals the code.
     */
    public static <D extends BaseDictionary> D findByAnyCode(Class<D> cls, String code) {
        // The own code is tried before the code variants. Among several variant matches, the first
        // in the set's iteration order is taken.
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
            // Variants are keyed by the code system's enum name. The earlier system in the given
            // order wins when the element has several.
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

    /**
     * The airline of the code in operation on the date (opened by then, not closed before); any
     * date where none is given.
     */
    public static Airline findAirlineByAnyCode(String code, Date date) {
        Airline result = findAirlineByAnyCode(code);
        // The quick lookup's airline is kept when it fits the date. Otherwise all airlines of the
        // code are scanned for one that does, and the result is null when none fits.
        if (result == null || date == null || isOperating(result, date)) {
            return result;
        }
        // Airlines reuse codes over time, so several airlines may share one. The first operating
        // one in lookup order is taken.
        return DictionaryCache.get().lookup(Airline.class, code).stream().filter(item -> isOperating(item, date)).findFirst().orElse(null);
    }

    /**
     * Whether the airline operates at the date (its open and close dates included; a missing one
     * does not bound); any airline at no date.
     */
    public static boolean isAirlineFitByDates(Airline airline, Date date) {
        return date == null || isOperating(airline, date);
    }

    private static boolean isOperating(Airline airline, Date date) {
        // Both bounds are inclusive: an airline opening or closing on the date itself is
        // operating. A missing open or close date leaves that side unbounded.
        return (airline.getOpenDate() == null || !airline.getOpenDate().after(date)) && (airline.getCloseDate() == null || !airline.getCloseDate().before(date));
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
        // The first abbreviation is the first in the map's iteration order.
        return item.getAbbreviations().isEmpty() ? getTranslation(item, locale) : item.getAbbreviations().values().iterator().next();
    }

    // ---------------------------------------------------------------- preferences

    /**
     * The preference of the key: the element coded by the key name, else the one holding the key.
     */
    public static Preference getPreference(PreferenceKey key) {
        if (key == null) {
            return null;
        }
        // Lookup by code goes first, then a scan for the element holding the key.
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
        // A blank value counts as missing, so the default applies.
        if (value == null || value.trim().isEmpty()) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            // Boolean.valueOf gives true only for "true" in any case; "yes" or "1" read as false.
            return (T) Boolean.valueOf(value.trim());
        }
        // Only Boolean and String defaults are read. With any other default type the trimmed text
        // comes back through the unchecked cast.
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


    /**
     * The value for the locale, else for its language.
     */
    public static String getValueByLocale(Map<Locale, String> values, Locale locale) {
        return MiscUtil.findByLocale(values, locale);
    }

    public static String getLocalCurrency2() {
        return getLocalCurrency();
    }

    // ---------------------------------------------------------------- VAT

    private static final Date VAT_20_DATE = new GregorianCalendar(2019, Calendar.JANUARY, 1).getTime();

    /**
     * The general VAT rate in percent on the date: 18 before 2019, 20 from then on.
     */
    public static BigDecimal getDefaultVat(Date date) {
        // A null date takes the newer rate of 20. VAT_20_DATE is midnight in the JVM's default
        // zone, so the 18/20 boundary moves with that zone.
        return BigDecimal.valueOf(date != null && date.before(VAT_20_DATE) ? 18 : 20);
    }

    public static BigDecimal getDefaultVat() {
        return getDefaultVat(new Date());
    }

    public static BigDecimal getDefaultVat(Product product) {
        // A missing product or issue date falls back to the current time.
        return getDefaultVat(product == null || product.getIssueDate() == null ? new Date() : product.getIssueDate());
    }

    // ---------------------------------------------------------------- currency rates

    /**
     * The currency rates super cache reads the dictionary cache on each lookup, so it keeps no
     * rates to drop.
     */
    public static void invalidateCurrencySuperCache() {
    }

    public static CurrencyRate findCurrencyRate(String currency, Date date, CurrencyRateType type, TariffType tariffType,
            EntityReference<Organization> blankOwner) {
        return findCurrencyRate(currency, null, date, type, tariffType, blankOwner);
    }

    public static CurrencyRate findExactCurrencyRate(String currency, String baseCurrency, Date date, CurrencyRateType type,
            TariffType tariffType, EntityReference<Organization> blankOwner) {
        return findCurrencyRate(currency, baseCurrency, date, type, tariffType, blankOwner);
    }

    /**
     * The latest rate of the currency against the base currency (any base where none is given)
     * dated not after the date, of the type and tariff where given; a rate of one of the blank
     * owners goes before the common rates, which have no blank owner.
     */
    @SafeVarargs
    public static CurrencyRate findCurrencyRate(String currency, String baseCurrency, Date date, CurrencyRateType type,
            TariffType tariffType, EntityReference<Organization>... blankOwners) {
        if (currency == null) {
            return null;
        }
        // Null owner references are skipped. With no owners at all, only common rates qualify.
        Set<String> owners = new HashSet<>();
        for (EntityReference<Organization> item : blankOwners) {
            if (item != null) {
                owners.add(item.getUid());
            }
        }
        CurrencyRate result = null;
        CurrencyRateSuperCache cache = Environment.getPublished(CurrencyRateSuperCache.class);
        // The published super cache is used when present; otherwise every rate in the dictionary
        // is scanned. The currency check below still runs, so either source gives the same
        // matches.
        for (CurrencyRate item : cache != null ? cache.getRates(currency) : DictionaryCache.get().getAll(CurrencyRate.class).values()) {
            // A rate is skipped unless every check passes. A null type, tariff or date on the rate
            // matches any request. A rate with no blank owner is common and always passes the
            // owner check. A rate with an owner passes only when that owner is among the requested
            // ones.
            if (!currency.equals(item.getCurrency()) || (baseCurrency != null && !baseCurrency.equals(item.getBaseCurrency()))
                    || (type != null && item.getType() != null && type != item.getType())
                    || (tariffType != null && item.getTariffType() != null && tariffType != item.getTariffType())
                    || (date != null && item.getDate() != null && item.getDate().after(date))
                    || (item.getBlankOwner() != null && !owners.contains(item.getBlankOwner()))) {
                continue;
            }
            if (result == null || isBetterRate(item, result)) {
                result = item;
            }
        }
        return result;
    }

    private static boolean isBetterRate(CurrencyRate item, CurrencyRate current) {
        // A blank owner's own rate wins over a common one whatever their dates. For example, an
        // owner rate dated the 1st beats a common rate dated the 10th. Only between two rates of
        // the same kind does the date decide.
        if ((item.getBlankOwner() != null) != (current.getBlankOwner() != null)) {
            return item.getBlankOwner() != null;
        }
        // The later date wins. An undated current rate is replaced by any candidate, and an
        // undated candidate never replaces a dated one, so dated rates end up preferred.
        return current.getDate() == null || (item.getDate() != null && item.getDate().after(current.getDate()));
    }

    // ---------------------------------------------------------------- locations

    /**
     * The location or the nearest of its parents of the given type.
     */
    public static GeoLocation findLocation(DictionaryReference<GeoLocation> ref, LocationType type) {
        return findLocation(resolve(ref), type);
    }

    public static GeoLocation findLocation(GeoLocation location, LocationType type) {
        Set<GeoLocation> visited = new HashSet<>();
        // The visited set ends the climb on a parent chain that loops back on itself; add()
        // returns false on a revisit, so a cycle yields null instead of looping forever. The
        // location itself is tested before its parents, so the nearest match wins.
        for (GeoLocation item = location; item != null && visited.add(item); item = resolve(item.getParent())) {
            if (item.getType() == type) {
                return item;
            }
        }
        return null;
    }

    public static GeoLocation findCity(DictionaryReference<GeoLocation> ref) {
        return findLocation(ref, LocationType.CITY);
    }

    public static GeoLocation findCity(GeoLocation location) {
        return findLocation(location, LocationType.CITY);
    }

    public static GeoLocation findAirport(String code) {
        return findLocation(code, LocationType.AIRPORT);
    }

    public static GeoLocation findAirportByCodeVariant(String code) {
        return findAirport(code);
    }

    private static GeoLocation findLocation(String code, LocationType type) {
        GeoLocation result = DictionaryCache.get().findByCode(GeoLocation.class, code);
        // An own-code match of another type is ignored. Then the code variants are searched for
        // the type.
        if (result != null && result.getType() == type) {
            return result;
        }
        return DictionaryCache.get().lookup(GeoLocation.class, code).stream().filter(item -> item.getType() == type).findFirst().orElse(null);
    }

    public static List<DictionaryReference<GeoLocation>> findAirportsByCity(DictionaryReference<GeoLocation> city) {
        List<DictionaryReference<GeoLocation>> result = new ArrayList<>();
        if (city == null) {
            return result;
        }
        for (GeoLocation item : DictionaryCache.get().getAll(GeoLocation.class).values()) {
            // Only airports whose direct parent has the city's code are found; an airport below an
            // intermediate location is missed.
            if (item.getType() == LocationType.AIRPORT && item.getParent() != null && city.getCode().equals(item.getParent().getCode())) {
                result.add(toReference(item));
            }
        }
        return result;
    }

    /**
     * The city of the name (or code) as findCityByNameAndAnyVariants finds it.
     */
    public static DictionaryReference<GeoLocation> findCityByName(String value) {
        return findCityByNameAndAnyVariants(value);
    }

    /**
     * The element's own code; null for no element.
     */
    public static String getCode(BaseDictionary item) {
        return item == null ? null : item.getCode();
    }

    /**
     * The city whose code, code variant or name equals the value.
     */
    public static DictionaryReference<GeoLocation> findCityByNameAndAnyVariants(String value) {
        // Code and code variants are tried before names; a name match must be a city.
        GeoLocation result = findLocation(value, LocationType.CITY);
        if (result == null) {
            result = findByName(GeoLocation.class, value).stream().filter(item -> item.getType() == LocationType.CITY).findFirst().orElse(null);
        }
        return toReference(result);
    }

    /**
     * The country of the location of the code: its own or that of its nearest parent having one.
     */
    public static Country findCountry(String locationCode) {
        // The location is found by its own code only, not by code variants.
        GeoLocation location = DictionaryCache.get().findByCode(GeoLocation.class, locationCode);
        Set<GeoLocation> visited = new HashSet<>();
        for (GeoLocation item = location; item != null && visited.add(item); item = resolve(item.getParent())) {
            if (item.getCountry() != null) {
                return resolve(item.getCountry());
            }
        }
        return null;
    }

    /** Russia (the country of code RU); null where the dictionary has none. */
    public static DictionaryReference<Country> getRuRef() {
        Set<Country> found = findCountryByCode("RU");
        return found == null || found.isEmpty() ? null : toReference(found.iterator().next());
    }

    public static DictionaryReference<Country> findCountryByName(String name) {
        Set<Country> found = findByName(Country.class, name);
        return found.isEmpty() ? null : toReference(found.iterator().next());
    }

    // ---------------------------------------------------------------- lookups by name

    /**
     * Elements whose text or a translation equals the name, ignoring case.
     */
    private static <D extends BaseDictionary> Set<D> findByName(Class<D> cls, String name) {
        Set<D> result = new LinkedHashSet<>();
        if (name == null) {
            return result;
        }
        for (D item : DictionaryCache.get().getAll(cls).values()) {
            // The element's text comes from toString. The linked set keeps the dictionary's
            // iteration order, which decides what callers taking the first element get.
            if (name.equalsIgnoreCase(String.valueOf(item)) || item.getTranslations().values().stream().anyMatch(name::equalsIgnoreCase)) {
                result.add(item);
            }
        }
        return result;
    }

    public static Airline findAirlineByNumber(String number) {
        if (number == null) {
            return null;
        }
        // The first airline in dictionary order with the number is taken.
        return DictionaryCache.get().getAll(Airline.class).values().stream().filter(item -> number.equals(item.getAirlineNumber())).findFirst().orElse(null);
    }

    public static DictionaryReference<Airline> getAirlineByNameAndAnyVariants(String value) {
        Airline result = findByAnyCode(Airline.class, value);
        if (result == null) {
            Set<Airline> found = findByName(Airline.class, value);
            result = found.isEmpty() ? null : found.iterator().next();
        }
        return toReference(result);
    }

    public static List<Airline> findAirlinesByAlliance(DictionaryReference<AirlineAlliance> alliance) {
        return DictionaryCache.get().getAll(Airline.class).values().stream()
                .filter(item -> MiscUtil.equals(alliance, item.getAlliance())).collect(Collectors.toList());
    }

    public static Set<HotelsBrand> findHotelBrandByName(String name) {
        return findByName(HotelsBrand.class, name);
    }

    public static Set<HotelsBrand> findHotelBrandByCode(String code) {
        return DictionaryCache.get().lookup(HotelsBrand.class, code);
    }

    public static Set<CarsSupplier> findCarsSupplierByName(String name) {
        return findByName(CarsSupplier.class, name);
    }

    public static Set<CarsSupplier> findCarsSupplierByCode(String code) {
        return DictionaryCache.get().lookup(CarsSupplier.class, code);
    }

    /**
     * Codes of all room sizes whose code or code variant equals the code.
     */
    public static List<String> findAllRoomSizeCodesByAnyCode(String code) {
        return DictionaryCache.get().lookup(RoomSizeDict.class, code).stream().map(BaseDictionary::getCode).collect(Collectors.toList());
    }

    /**
     * The class of service of the segment by its booking class letter: F, A, P first, R
     * premium first, J, C, D, I, Z business, W, E premium economy, any other economy.
     */
    public static ClassOfService findClassOfService(Segment segment, Date date) {
        String code = segment == null ? null : segment.getClassOfService();
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        // Only the first letter of the trimmed code counts. Upper-casing uses Locale.ROOT so that
        // the default locale cannot change the letter. For example, "c1" gives BUSINESS and "y"
        // gives ECONOMY.
        switch (code.trim().toUpperCase(Locale.ROOT).charAt(0)) {
            case 'F':
            case 'A':
            case 'P':
                return ClassOfService.FIRST;
            case 'R':
                return ClassOfService.PREMIUM_FIRST;
            case 'J':
            case 'C':
            case 'D':
            case 'I':
            case 'Z':
                return ClassOfService.BUSINESS;
            case 'W':
            case 'E':
                return ClassOfService.PREMIUM;
            default:
                return ClassOfService.ECONOMY;
        }
    }

    /**
     * The class of service codes of the airline that match each given criterion (a null one
     * matches any): the class of service, a booking class among their codes, their own code.
     */
    public static List<ClassOfServiceCode> findClassOfServiceCodes(DictionaryReference<Airline> airline, ClassOfService classOfService,
            String bookingClass, String code) {
        return DictionaryCache.get().getAll(ClassOfServiceCode.class).values().stream()
                .filter(item -> airline == null || MiscUtil.equals(airline, item.getAirline()))
                .filter(item -> classOfService == null || classOfService == item.getClassOfService())
                .filter(item -> bookingClass == null || item.getCodes().contains(bookingClass))
                .filter(item -> code == null || code.equals(item.getCode()))
                .collect(Collectors.toList());
    }

    public static Collection<ClassOfServiceCode> getAllClassOfServiceCodes() {
        return DictionaryCache.get().getAll(ClassOfServiceCode.class).values();
    }

    public static ClassOfServiceCode findClassOfServiceCode(DictionaryReference<Airline> airline, ClassOfService classOfService) {
        List<ClassOfServiceCode> result = findClassOfServiceCodes(airline, classOfService, null, null);
        // The first matching code in dictionary order is taken.
        return result.isEmpty() ? null : result.get(0);
    }

    /**
     * The luggage unit of no luggage (code NIL); null where the dictionary lacks it.
     */
    public static LuggageUnit getNilLuggageUnit() {
        return DictionaryCache.get().findByCode(LuggageUnit.class, NIL_LUGGAGE_UNIT);
    }

    // ---------------------------------------------------------------- predefined values

    public static boolean isEqualsPredifinedValue(DictionaryReference<?> ref, DictPredifinedValueProvider... values) {
        if (ref == null || ref.getCode() == null) {
            return false;
        }
        for (DictPredifinedValueProvider item : values) {
            if (item.name().equals(ref.getCode())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The predefined value the passenger type stands for (its code); null for a type of its own.
     */
    public static PassengerTypeValue getPassengerTypeValue(DictionaryReference<PassengerType> passengerType) {
        return passengerType == null ? null : CollectionUtil.findEnumConstant(PassengerTypeValue.class, passengerType.getCode());
    }

    /**
     * The characteristics of a seat as the GDS names them, each once, in the order given: no
     * dictionary translates a GDS's seat characteristics, so its codes are kept.
     */
    public static List<String> getSeatCharacteristicsWithUniqueTranslation(Collection<String> codes, GdsName gds) {
        // The linked set drops repeats and keeps first occurrences in order: [A, W, A] gives [A,
        // W].
        return codes == null ? new ArrayList<>() : new ArrayList<>(new LinkedHashSet<>(codes));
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

    /**
     * The child passenger type of the age (CHILD_05 for 5).
     */
    public static DictionaryReference<PassengerType> getChildPassengerType(int age) {
        // %02d pads to at least two digits: age 5 gives CHILD_05, and age 12 gives CHILD_12.
        return new PassengerTypeReference(String.format("%s_%02d", CHILD_PASSENGER_TYPE, age));
    }

    public static DictionaryReference<PassengerType> getYouthPassengerType() {
        return new PassengerTypeReference(PassengerTypeValue.YOUTH.name());
    }

    public static DictionaryReference<PassengerType> getSeniorPassengerType() {
        return new PassengerTypeReference(PassengerTypeValue.SENIOR.name());
    }

    public static DictionaryReference<PassengerType> getInfantWithSeatPassengerType() {
        return new PassengerTypeReference(PassengerTypeValue.INFANT_WITH_SITE.name());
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

    public static boolean isChildrenPassengerType(DictionaryReference<PassengerType> passengerType) {
        return isChildPassengerType(passengerType);
    }

    /**
     * Infants with or without a seat.
     */
    public static boolean isInfantsPassengerType(DictionaryReference<PassengerType> passengerType) {
        // The literal is the name of PassengerTypeValue.INFANT_WITH_SITE.
        return isInfantPassengerType(passengerType) || (passengerType != null && "INFANT_WITH_SITE".equals(passengerType.getCode()));
    }

    /**
     * True when the passenger type or the type it belongs to is the adult one; no type counts as adult.
     */
    public static boolean isAdultPassengerTypeCategory(DictionaryReference<PassengerType> passengerType) {
        if (passengerType == null) {
            // A missing passenger type is counted as adult, unlike the child and infant checks,
            // which give false for null.
            return true;
        }
        PassengerType item = resolve(passengerType);
        Set<PassengerType> visited = new HashSet<>();
        // The climb stops at the root, the first type with no parent type. The visited set ends it
        // on a looping chain. When the reference does not resolve, its own code is what gets
        // compared.
        while (item != null && item.getPassengerType() != null && visited.add(item)) {
            item = item.getPassengerType();
        }
        return ADULT_PASSENGER_TYPE.equals(item == null ? passengerType.getCode() : item.getCode());
    }

    /**
     * True when the passenger type or the type it belongs to (the root of its chain) is the child one.
     */
    public static boolean isChildPassengerTypeCategory(DictionaryReference<PassengerType> passengerType) {
        return passengerType != null && CHILD_PASSENGER_TYPE.equals(getPassengerTypeCategoryCode(passengerType));
    }

    /**
     * True when the passenger type or the type it belongs to (the root of its chain) is the infant one.
     */
    public static boolean isInfantPassengerTypeCategory(DictionaryReference<PassengerType> passengerType) {
        return passengerType != null && INFANT_PASSENGER_TYPE.equals(getPassengerTypeCategoryCode(passengerType));
    }

    private static String getPassengerTypeCategoryCode(DictionaryReference<PassengerType> passengerType) {
        PassengerType item = resolve(passengerType);
        Set<PassengerType> visited = new HashSet<>();
        // Same climb as in isAdultPassengerTypeCategory. The result is the root's code, or the
        // reference's own code when it resolves to nothing.
        while (item != null && item.getPassengerType() != null && visited.add(item)) {
            item = item.getPassengerType();
        }
        return item == null ? passengerType.getCode() : item.getCode();
    }

    /**
     * The type the passenger type belongs to: the root of its chain (the type itself where it
     * belongs to none).
     */
    public static DictionaryReference<PassengerType> findPrimaryCategory(DictionaryReference<PassengerType> passengerType) {
        // The new reference carries the root's code. For an unresolvable type it carries the
        // type's own code.
        return passengerType == null ? null : new PassengerTypeReference(getPassengerTypeCategoryCode(passengerType));
    }

    /**
     * True when the category (a primary passenger type) is the child one.
     */
    public static boolean isChildPassengerCategory(DictionaryReference<PassengerType> category) {
        return category != null && CHILD_PASSENGER_TYPE.equals(category.getCode());
    }

    /**
     * The passenger type whose IATA code (or own code) is the value; null when none.
     */
    public static DictionaryReference<PassengerType> getPassengerTypeByIATA(String code) {
        // Lookup by IATA variant goes first. orElse evaluates its argument eagerly, so the
        // own-code lookup runs even when the IATA lookup finds a type.
        PassengerType item = DictionaryCache.get().lookup(PassengerType.class, code, CodeSystem.IATA.name()).stream().findFirst()
                .orElse(code == null ? null : DictionaryCache.get().findByCode(PassengerType.class, code));
        return item == null ? null : toReference(item);
    }

    // ---------------------------------------------------------------- locations by code, zones

    /**
     * The location (of any type) whose code or code variant is the value; null when none.
     */
    public static GeoLocation findGeoLocationByCodeVariant(String code) {
        if (code == null) {
            return null;
        }
        GeoLocation result = DictionaryCache.get().findByCode(GeoLocation.class, code);
        if (result != null) {
            return result;
        }
        return DictionaryCache.get().lookup(GeoLocation.class, code).stream().findFirst().orElse(null);
    }

    /**
     * The city of the location of the code (an airport's city, or the city itself); null when none.
     */
    public static GeoLocation findCityByAirport(String code) {
        return findCity(findGeoLocationByCodeVariant(code));
    }

    /**
     * The country of the location: its own or that of its nearest parent having one.
     */
    public static DictionaryReference<Country> getCountry(DictionaryReference<GeoLocation> location) {
        Set<GeoLocation> visited = new HashSet<>();
        for (GeoLocation item = resolve(location); item != null && visited.add(item); item = resolve(item.getParent())) {
            if (item.getCountry() != null) {
                return item.getCountry();
            }
        }
        return null;
    }

    /**
     * Whether the two locations lie in different countries; false when a country is not known.
     */
    public static boolean isInternational(DictionaryReference<GeoLocation> from, DictionaryReference<GeoLocation> to) {
        DictionaryReference<Country> fromCountry = getCountry(from);
        DictionaryReference<Country> toCountry = getCountry(to);
        // Relies on the equality of country references; a side with no known country makes the
        // result false rather than international.
        return fromCountry != null && toCountry != null && !fromCountry.equals(toCountry);
    }

    /**
     * The time zone of the location: its own or that of its nearest parent having one; null when none (or when the
     * stored id is not a valid zone id).
     */
    public static java.time.ZoneId getZoneId(DictionaryReference<GeoLocation> location) {
        Set<GeoLocation> visited = new HashSet<>();
        for (GeoLocation item = resolve(location); item != null && visited.add(item); item = resolve(item.getParent())) {
            if (item.getTimeZoneId() != null && !item.getTimeZoneId().trim().isEmpty()) {
                try {
                    // Only the nearest non-blank zone id is tried. If it is invalid the result is
                    // null, and parents are not consulted.
                    return java.time.ZoneId.of(item.getTimeZoneId().trim());
                } catch (java.time.DateTimeException e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * The local date and time (the wall time at the location) in the time zone of the location; null when the value
     * is null or the location has no zone.
     */
    public static java.time.ZonedDateTime getZonedDateTime(java.time.LocalDateTime localDateTime,
            DictionaryReference<GeoLocation> location) {
        java.time.ZoneId zone = getZoneId(location);
        // atZone resolves an ambiguous wall time by java.time rules. A time in a spring-forward
        // gap moves later by the gap's length; a time in an autumn overlap takes the earlier
        // offset.
        return localDateTime == null || zone == null ? null : localDateTime.atZone(zone);
    }

    /**
     * The date read as the wall time at the location (its fields in the default zone) in the location's zone; null
     * when the date is null or the location has no zone.
     */
    public static java.time.ZonedDateTime getZonedDateTime(Date localDate, DictionaryReference<GeoLocation> location) {
        return getZonedDateTime(localDate, location, true);
    }

    /**
     * As {@link #getZonedDateTime(Date, DictionaryReference)}; when the location has no zone the result is null if
     * nullWithoutZone, else the wall time in the system default zone.
     */
    public static java.time.ZonedDateTime getZonedDateTime(Date localDate, DictionaryReference<GeoLocation> location,
            boolean nullWithoutZone) {
        if (localDate == null) {
            return null;
        }
        // A Date is an instant. Its wall-clock fields are read in the JVM zone and then attached
        // to the location's zone. For example, a Date showing 10:00 in the JVM zone becomes 10:00
        // at the location, which is a different instant when the zones differ.
        java.time.LocalDateTime local = java.time.LocalDateTime.ofInstant(localDate.toInstant(), java.time.ZoneId.systemDefault());
        java.time.ZoneId zone = getZoneId(location);
        if (zone == null) {
            return nullWithoutZone ? null : local.atZone(java.time.ZoneId.systemDefault());
        }
        return local.atZone(zone);
    }

    /**
     * The city whose code in the code system is the value; null when none.
     */
    public static GeoLocation findCityByCode(String code, CodeSystem codeSystem) {
        if (code == null) {
            return null;
        }
        return DictionaryCache.get().lookup(GeoLocation.class, code, codeSystem.name()).stream()
                .filter(item -> item.getType() == LocationType.CITY).findFirst().orElse(null);
    }

    /**
     * The cost code category of the given Sabre short and full names (the category's short name
     * and name; a null name matches any); null when none.
     */
    public static CostCodeCategory getCostCodeCategoryBySabreName(String shortName, String fullName) {
        // Both names null gives null rather than the first category.
        if (shortName == null && fullName == null) {
            return null;
        }
        return DictionaryCache.get().getAll(CostCodeCategory.class).values().stream()
                .filter(item -> shortName == null || shortName.equals(item.getShortName()))
                .filter(item -> fullName == null || fullName.equals(item.getName()))
                .findFirst().orElse(null);
    }

    /**
     * The car class whose code of the code system is the value; null when none.
     */
    public static CarClass findCarsClassByCodeVariant(String code, CodeSystem codeSystem) {
        // Objects.equals lets a null code match a car class with no variant in that system.
        return DictionaryCache.get().getAll(CarClass.class).values().stream()
                .filter(item -> Objects.equals(code, item.getCodeVariants().get(codeSystem.name())))
                .findFirst().orElse(null);
    }

    /**
     * The hotel of the Sabre property number; null when none.
     */
    public static Hotel getSabreHotel(String propertyNumber) {
        // The stored number is compared as text, so "0123" does not match a stored 123.
        return DictionaryCache.get().getAll(Hotel.class).values().stream()
                .filter(item -> item.getSabreHotelPropertyNumber() != null && item.getSabreHotelPropertyNumber().toString().equals(propertyNumber))
                .findFirst().orElse(null);
    }

    /**
     * At most limit Sabre hotels (those having a property number) matching each given criterion (a
     * null one matches any): a name starting with the prefix, the brand code, the city and country
     * codes, a name containing the pattern; names are compared without case.
     */
    public static List<Hotel> getSabreHotels(String namePrefix, String brandCode, String cityCode, String countryCode, String namePattern, int limit) {
        // limit must not be negative, since Stream.limit throws for a negative value; 0 gives an
        // empty list.
        return DictionaryCache.get().getAll(Hotel.class).values().stream()
                .filter(item -> item.getSabreHotelPropertyNumber() != null)
                .filter(item -> namePrefix == null || item.getName() != null && item.getName().toUpperCase().startsWith(namePrefix.toUpperCase()))
                .filter(item -> brandCode == null || item.getBrand() != null && brandCode.equals(item.getBrand().getCode()))
                .filter(item -> cityCode == null || item.getCity() != null && cityCode.equals(item.getCity().getCode()))
                .filter(item -> countryCode == null || item.getCountry() != null && countryCode.equals(item.getCountry().getCode()))
                .filter(item -> namePattern == null || item.getName() != null && item.getName().toUpperCase().contains(namePattern.toUpperCase()))
                .limit(limit)
                .collect(Collectors.toList());
    }

    /**
     * The dictionary element of the reference as the current locale shows it; null without one.
     */
    public static String toString(DictionaryReference<?> ref) {
        return ref == null ? null : ref.toString(LocaleHelper.getCurrentLocale());
    }

    /**
     * The first blank type of the blank owner of the blank category given, and of the vendor where
     * one is given; null where the dictionary holds none. A blank type names no product category,
     * so the product category given does not narrow the choice.
     */
    public static DictionaryReference<BlankType> getBlankType(EntityReference<Organization> blankOwner, DictionaryReference<Airline> vendor,
            ProductCategory productCategory, BlankCategory blankCategory) {
        // Owners are compared with Objects.equals, so a null owner matches only blank types with
        // no owner. A null vendor matches any vendor.
        return DictionaryCache.get().getAll(BlankType.class).values().stream()
                .filter(item -> item.getBlankCategory() == blankCategory && Objects.equals(blankOwner, item.getBlankOwner())
                        && (vendor == null || Objects.equals(vendor, item.getVendor())))
                .findFirst().map(DictHelper::toReference).orElse(null);
    }

    // ---------------------------------------------------------------- lookups of the Corteos orders

    /**
     * The location of the type whose name or a translation is the name given, ignoring case, in the
     * country of the code given where one is; null when none.
     */
    public static GeoLocation findGeoLocationByName(String name, LocationType type, String countryCode) {
        // The name is trimmed before comparing; the country code is compared without case.
        return findByName(GeoLocation.class, name == null ? null : name.trim()).stream()
                .filter(item -> item.getType() == type)
                .filter(item -> countryCode == null || item.getCountry() != null && countryCode.equalsIgnoreCase(item.getCountry().getCode()))
                .findFirst().orElse(null);
    }

    /**
     * The airlines of the airline number (the three digits a ticket number begins with) in operation
     * on the date; any date where none is given.
     */
    public static List<Airline> getAirlinesByNumber(String number, Date date) {
        if (number == null) {
            return new ArrayList<>();
        }
        return DictionaryCache.get().getAll(Airline.class).values().stream()
                .filter(item -> number.equals(item.getAirlineNumber()) && isAirlineFitByDates(item, date))
                .collect(Collectors.toList());
    }

    /**
     * The aircraft whose code or code variant is the code given; null when none.
     */
    public static Aircraft findAircraftByAnyCode(String code) {
        // A null code gives null without a lookup.
        return code == null ? null : findByAnyCode(Aircraft.class, code);
    }

    /**
     * The luggage unit of pieces (code PC); null where the dictionary lacks it.
     */
    public static LuggageUnit getPcLuggageUnit() {
        return DictionaryCache.get().findByCode(LuggageUnit.class, PC_LUGGAGE_UNIT);
    }

    /**
     * The luggage unit of kilograms (code KG); null where the dictionary lacks it.
     */
    public static LuggageUnit getKgLuggageUnit() {
        return DictionaryCache.get().findByCode(LuggageUnit.class, KG_LUGGAGE_UNIT);
    }

    public static LuggageUnit getLbLuggageUnit() {
        return DictionaryCache.get().findByCode(LuggageUnit.class, LB_LUGGAGE_UNIT);
    }

    /**
     * The unit whose code or one of its spellings is the value (ignoring case); null when none.
     */
    public static LuggageUnit findLuggageUnitBySpellVariant(String value) {
        if (value == null) {
            return null;
        }
        // The first unit in dictionary order that matches wins.
        for (LuggageUnit item : DictionaryCache.get().getAll(LuggageUnit.class).values()) {
            if (value.equalsIgnoreCase(item.getCode()) || item.getSpellVariants().stream().anyMatch(value::equalsIgnoreCase)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Whether the ticket number (the airline's three digits and ten of the blank) is of a blank of
     * the BSP, whose electronic blanks' form codes begin with 2.
     */
    public static boolean isBspTicket(String ticketNumber) {
        return isTicketOfForm(ticketNumber, '2');
    }

    /**
     * Whether the ticket number (the airline's three digits and ten of the blank) is of a blank of
     * the TCH, whose electronic blanks' form codes begin with 6.
     */
    public static boolean isTchTicket(String ticketNumber) {
        return isTicketOfForm(ticketNumber, '6');
    }

    private static boolean isTicketOfForm(String ticketNumber, char form) {
        // The number must be exactly thirteen digits; separators or spaces make it false. Index 3
        // is the first digit after the airline's three. For example, "5552123456789" has '2'
        // there.
        return ticketNumber != null && ticketNumber.matches("\\d{13}") && ticketNumber.charAt(3) == form;
    }

    /**
     * The locations of the type whose code or a code variant is the code given.
     */
    public static List<GeoLocation> findGeoLocationByCode(String code, LocationType type) {
        Set<GeoLocation> found = new LinkedHashSet<>();
        // The own-code match goes first. The linked set keeps that order and drops the same
        // location if the variant lookup returns it again.
        CollectionUtil.addIfNotNull(found, DictionaryCache.get().findByCode(GeoLocation.class, code));
        // lookup also finds code variants, so one code may give several locations before the type
        // filter.
        found.addAll(DictionaryCache.get().lookup(GeoLocation.class, code));
        return found.stream().filter(item -> item.getType() == type).collect(Collectors.toList());
    }

    /**
     * The room size of the code; where there is none, an error if required, else null.
     */
    public static RoomSizeDict getRoomSize(String code, boolean required) {
        RoomSizeDict result = code == null ? null : DictionaryCache.get().findByCode(RoomSizeDict.class, code);
        // A null code with required also throws.
        if (result == null && required) {
            throw Xeption.forAdmin("no room size {0} in the dictionary", code);
        }
        return result;
    }
}
