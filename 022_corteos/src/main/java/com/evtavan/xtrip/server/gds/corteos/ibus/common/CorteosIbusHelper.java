/*
 * Static helpers that convert between the Corteos wire values and the dictionary and profile
 * model. They handle country and airline codes, airport or city lookups, travel document types and
 * cost code properties. They also turn a list of Corteos API errors into a thrown developer
 * exception. Every lookup method returns null on a blank code instead of querying the
 * dictionaries.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.common;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CostCodeCategory;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.LocationType;
import com.evtavan.xtrip.common.model.dict.PassportType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.PersonPassportWrapper;
import com.evtavan.xtrip.common.util.TextUtil;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import ru.corteos.UniversalApiError;

public class CorteosIbusHelper {

    /**
     * Joins the non-null errors as "type: text" pairs separated by ", " and throws
     * Xeption.forDeveloper with that message, so the method never returns normally. For example,
     * errors (A, x), null, (B, y) give "A: x, B: y".
     */
    public static Exception createException(List<UniversalApiError> errors) {
        String message = errors.stream().filter(Objects::nonNull)
                .map(error -> error.getType() + ": " + error.getText())
                .collect(Collectors.joining(", "));
        throw Xeption.forDeveloper(message);
    }

    public static String getAlpha2Code(DictionaryReference<Country> country) {
        return DictHelper.getCodeVariant(country, CodeSystem.IATA);
    }

    public static DictionaryReference<Country> getCountry(/*Nullable*/String iataCode) {
        if (TextUtil.isBlank(iataCode)) {
            return null;
        }
        // When the code matches several countries, the first one the stream yields is taken. No
        // match gives null.
        Country result =
                DictHelper.findCountryByCode(iataCode).stream().findFirst().orElse(null);
        if (result == null) {
            return null;
        }
        return result.toReference();
    }

    public static String getIataCode(DictionaryReference<Airline> airlineRef) {
        return DictHelper.getCodeVariant(airlineRef, CodeSystem.IATA);
    }

    public static DictionaryReference<Airline> getAirline(/*Nullable*/String code, /*Nullable*/Date date) {
        if (TextUtil.isBlank(code)) {
            return null;
        }
        // A null date falls back to the current moment, so the airline that matches the code now
        // is found.
        Airline airline = DictHelper.findAirlineByAnyCode(code, date != null ? date : new Date());
        return airline != null ? airline.toReference() : null;
    }

    public static GeoLocation getAirportOrCity(/*Nullable*/String iataCode) {
        if (TextUtil.isBlank(iataCode)) {
            return null;
        }
        // The code is looked up under the IATA, ISO and CRT code systems at once, so one call
        // covers all three.
        Set<GeoLocation> locations = DictionaryCache.get().lookup(GeoLocation.class, iataCode,
                CodeSystem.IATA.name(), CodeSystem.ISO.name(), CodeSystem.CRT.name());
        List<GeoLocation> airports = locations.stream().filter(loc -> loc.getType() == LocationType.AIRPORT)
                .collect(Collectors.toList());
        List<GeoLocation> cities = locations.stream().filter(loc -> loc.getType() == LocationType.CITY)
                .collect(Collectors.toList());
        // Airports win over cities, and the first of each list is used. Locations of any other
        // type are ignored, so a code that matches only those gives null.
        return !airports.isEmpty() ? airports.get(0) : !cities.isEmpty() ? cities.get(0) : null;
    }

    private static final String PASSPORT = "passport";
    private static final String FOREIGN_PASSPORT = "foreignpassport";
    private static final String BIRTH_CERTIFICATE = "birthcertificate";

    /**
     * Maps the profile document type to the Corteos document string. A PASSPORT becomes
     * "foreignpassport" only when dst matches that string, and otherwise "passport". Any other
     * type, a null wrapper or a null type gives null.
     */
    public static String getDocumentType(/*Nullable*/PersonPassportWrapper pp, /*Nullable*/String dst) {
        if (pp == null || pp.getType() == null) {
            return null;
        }
        switch (pp.getType()) {
            case INTERNAL:
                return PASSPORT;
            case PASSPORT:
                if (TextUtil.isSame(FOREIGN_PASSPORT, dst, true)) {
                    return FOREIGN_PASSPORT;
                }
                return PASSPORT;
            case FOREIGN:
                return FOREIGN_PASSPORT;
            case BIRTHDAY_NOTIFICATION:
                return BIRTH_CERTIFICATE;
            default:
                return null;
        }
    }

    /**
     * Does the reverse of getDocumentType. "passport" gives INTERNAL and "foreignpassport" gives
     * FOREIGN, but only when the citizenship equals DictHelper.getRuRef(). For any other
     * citizenship both give PASSPORT. An unknown or null string gives null.
     */
    public static PassportType parseDocumentType(/*Nullable*/String iataDocType, DictionaryReference<Country> citizenship) {
        if (TextUtil.isSame(PASSPORT, iataDocType, true)) {
            if (DictHelper.getRuRef().equals(citizenship)) {
                return PassportType.INTERNAL;
            }
            return PassportType.PASSPORT;
        }
        if (TextUtil.isSame(FOREIGN_PASSPORT, iataDocType, true)) {
            if (DictHelper.getRuRef().equals(citizenship)) {
                return PassportType.FOREIGN;
            }
            return PassportType.PASSPORT;
        }
        if (TextUtil.isSame(BIRTH_CERTIFICATE, iataDocType, true)) {
            return PassportType.BIRTHDAY_NOTIFICATION;
        }
        return null;
    }

    public static List<CostCodeProperties> getCostCodeProperties(
            EntityReference<Organization> organization,
            String propName,
            String categoryName
    ) {
        // Only the properties whose name matches categoryName under isSame are kept. The two null
        // arguments are passed through to ProfileHelper unchanged.
        return ProfileHelper.getCostCodePropertiesForOrganization(
                organization, null, null, propName, CostCodeCategory::getShortName
        ).stream().filter(cat -> TextUtil.isSame(cat.getName(), categoryName, true))
                .collect(Collectors.toList());
    }
}
