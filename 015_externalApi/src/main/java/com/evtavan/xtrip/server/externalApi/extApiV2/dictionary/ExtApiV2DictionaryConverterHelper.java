/*
 * Converts between the REST dictionary wrapper (a dictionary type plus code values keyed by code
 * system) and internal dictionary references. Inbound lookups all go through
 * lookupDictionaryWrapper, which checks the wrapper's type against the expected class and returns
 * the cache matches for the first code that has any. The public resolvers then narrow that set by
 * date, by location type or by requiring a single match. Outbound conversion resolves a reference
 * and maps its code variants and class back to REST enums.
 */
package com.evtavan.xtrip.server.externalApi.extApiV2.dictionary;

import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2CodeSystem;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2DictionaryReference;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2DictionaryType;
import com.evtavan.xtrip.server.externalApi.extApiV2.model.ExtApiV2DictionaryWrapper;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class ExtApiV2DictionaryConverterHelper {

    /**
     * Returns the first airline whose open/close window contains the date; both bounds are
     * inclusive, and a null bound counts as unbounded. A date equal to the close date still
     * matches because it is not after it. A null date or no match returns null, and with several
     * matches the set's iteration order picks one.
     */
    public static DictionaryReference<Airline> getAirlineFromDictionaryWrapper(ExtApiV2DictionaryWrapper wrapper, Date date) {
        if (date != null) {
            Set<Airline> results = lookupDictionaryWrapper(Airline.class, wrapper);
            for (Airline airline : results) {
                if ((airline.getOpenDate() == null || !date.before(airline.getOpenDate())) &&
                        (airline.getCloseDate() == null || !date.after(airline.getCloseDate()))) {
                    return airline.toReference();
                }
            }
        }
        return null;
    }

    /**
     * A null locationType throws NullPointerException. Only the exact type is kept, and the filter
     * runs only on the matches for the single code the lookup stopped at.
     */
    public static DictionaryReference<GeoLocation> getGeolocationFromDictionaryWrapper(ExtApiV2DictionaryWrapper wrapper, LocationType locationType) {
        Objects.requireNonNull(locationType);
        Set<GeoLocation> geoLocations = lookupDictionaryWrapper(GeoLocation.class, wrapper);
        List<GeoLocation> locations = geoLocations.stream().filter(loc -> loc.getType() == locationType).collect(Collectors.toList());
        if (locations.size() > 1) {
            // The wrapper is non-null here because a non-empty result is only possible once the
            // lookup has read its codes.
            throw Xeption.forEndUser(String.format("More than one geolocation found for code(s) %s and location type %s", String.join(", ", wrapper.getCodes().values()), locationType));
        }
        return locations.isEmpty() ? null : locations.get(0).toReference();
    }

    public static ExtApiV2DictionaryReference convertDictionaryReference2Rest(DictionaryReference<?> reference) {
        ExtApiV2DictionaryReference result = new ExtApiV2DictionaryReference();
        result.setCode(reference.getCode());
        // The caption is the reference's toString, so the reference must not be null.
        result.setCaption(reference.toString());
        return result;
    }

    /**
     * Returns null when the reference does not resolve to a dictionary entry.
     */
    public static ExtApiV2DictionaryWrapper convertDictionaryItem2Rest(DictionaryReference<?> reference) {
        BaseDictionary baseDictionary = DictHelper.resolve(reference);
        if (baseDictionary != null) {
            ExtApiV2DictionaryWrapper wrapper = new ExtApiV2DictionaryWrapper();
            // Code variants whose system has no REST counterpart are dropped. Distinct system
            // names map to distinct enum values, so toMap never sees a duplicate key.
            wrapper.getCodes().putAll(baseDictionary.getCodeVariants().entrySet().stream()
                    .filter(entry -> convertCodeSystem2Rest(entry.getKey()) != null)
                    .collect(Collectors.toMap(entry -> convertCodeSystem2Rest(entry.getKey()), Map.Entry::getValue)));
            // Classes are matched by simple name, so any class outside the five listed raises a
            // developer error instead of producing a wrapper.
            wrapper.setDictionaryType(convertDictionaryType2Rest(baseDictionary.getClass()));
            return wrapper;
        }
        return null;
    }

    /**
     * No match returns null, more than one match is an end-user error, and exactly one match is
     * returned as a reference.
     */
    public static <D extends BaseDictionary> DictionaryReference<D> convertDictionaryWrapper(Class<D> expectedClass, ExtApiV2DictionaryWrapper wrapper) {
        Set<D> result = lookupDictionaryWrapper(expectedClass, wrapper);
        if (!result.isEmpty()) {
            if (result.size() > 1) {
                throw Xeption.forEndUser(String.format("More than one value found for code(s) %s for type %s.",
                        String.join(", ", wrapper.getCodes().values()), expectedClass.getSimpleName()));
            }
            return result.iterator().next().toReference();
        }
        return null;
    }

    public static <D extends BaseDictionary> Set<D> lookupDictionaryWrapper(Class<D> expectedClass, ExtApiV2DictionaryWrapper wrapper) {
        // A null wrapper or an empty code map yields an empty set without checking the dictionary
        // type.
        if (wrapper != null && !wrapper.getCodes().isEmpty()) {
            Class<?> wrapperClass = convertRestDictionaryType(wrapper.getDictionaryType());
            // The wrapper's type must be the expected class or a supertype of it. For example, an
            // AIRLINE wrapper queried for GeoLocation throws ClassCastException.
            if (!wrapperClass.isAssignableFrom(expectedClass)) {
                throw new ClassCastException(String.format("Invalid dictionary wrapper type. Expected: %s, Found: %s",
                        expectedClass, wrapperClass));
            }
            // Codes are tried in the map's iteration order, and the remaining codes are ignored
            // once one returns matches.
            for (String value : wrapper.getCodes().values()) {
                // Each value is searched in all three accepted code systems, whichever system key
                // it was stored under in the wrapper.
                Set<D> lookup = DictionaryCache.get().lookup(expectedClass, value, getAcceptableCodeSystems());
                if (CollectionUtil.isNotEmpty(lookup)) {
                    return lookup;
                }
            }
        }
        return Collections.emptySet();
    }

    private static String[] getAcceptableCodeSystems() {
        // FLY_ARYSTAN can be produced by convertCodeSystem2Rest but is not among the systems
        // searched here.
        return new String[]{ CodeSystem.IATA.name(), CodeSystem.CRT.name(), CodeSystem.EXPRESS.name() };
    }

    private static ExtApiV2CodeSystem convertCodeSystem2Rest(String codeSystem) {
        switch (codeSystem) {
            case "IATA":
                return ExtApiV2CodeSystem.IATA;
            case "CRT":
                return ExtApiV2CodeSystem.CRT;
            case "EXPRESS":
                return ExtApiV2CodeSystem.EXPRESS;
            case "FLY_ARYSTAN":
                return ExtApiV2CodeSystem.FLY_ARYSTAN;
            default:
                // Returning null for unknown systems lets convertDictionaryItem2Rest filter those
                // entries out.
                return null;
        }
    }

    private static Class<? extends BaseDictionary> convertRestDictionaryType(ExtApiV2DictionaryType type) {
        if (type != null) {
            switch (type) {
                case AIRLINE:
                    return Airline.class;
                case GEOLOCATION:
                    return GeoLocation.class;
                case COUNTRY:
                    return Country.class;
                case PASSENGER_TYPE:
                    return PassengerType.class;
                case RAILWAY_STATION:
                    return RailwayStation.class;
            }
        }
        // This is reached for a null type or for any enum value not listed above.
        throw Xeption.forDeveloper("Unsupported dictionary type.");
    }

    private static <D extends BaseDictionary> ExtApiV2DictionaryType convertDictionaryType2Rest(Class<D> type) {
        if (type != null) {
            // Matching is by simple class name, so a subclass with a different name falls through
            // to the error.
            switch (type.getSimpleName()) {
                case "Airline":
                    return ExtApiV2DictionaryType.AIRLINE;
                case "GeoLocation":
                    return ExtApiV2DictionaryType.GEOLOCATION;
                case "Country":
                    return ExtApiV2DictionaryType.COUNTRY;
                case "PassengerType":
                    return ExtApiV2DictionaryType.PASSENGER_TYPE;
                case "RailwayStation":
                    return ExtApiV2DictionaryType.RAILWAY_STATION;
            }
        }
        throw Xeption.forDeveloper("Unsupported dictionary type: " + type);
    }
}
