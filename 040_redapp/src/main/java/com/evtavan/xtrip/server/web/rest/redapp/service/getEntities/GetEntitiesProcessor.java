/*
 * Answers a REST entity-list request. It reads EntitiesParameters from the message context, picks
 * a result type by the requested entity kind, fills it and stores it under REST_RESULT. Most
 * dictionary kinds go through getAllDictEntities, which puts exact lookup hits for the upper-cased
 * pattern first. It then appends lower-cased search hits, filtered by the request's property
 * fields, sorted by locale name and cut to LIMIT. Airlines outside their open and close dates are
 * dropped on both paths. Railway stations can instead be selected by a vendor card type taken from
 * the first field, hotels come from DictHelper.getSabreHotels, and bookings come from RestHelper.
 */
package com.evtavan.xtrip.server.web.rest.redapp.service.getEntities;

import com.evtavan.xtrip.common.l10n.model.LocaleManager;
import com.evtavan.xtrip.common.model.dict.Aircraft;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.RoomSizeDict;
import com.evtavan.xtrip.common.model.dict.railway.RailwayCarrier;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStation;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCard;
import com.evtavan.xtrip.common.model.dict.railway.RailwayStationVendorCardType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.ibus.rest.IBusRestContextKeys;
import com.evtavan.xtrip.server.web.rest.redapp.service.PropertyHandler;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestConverter;
import com.evtavan.xtrip.server.web.rest.redapp.service.RestHelper;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.AircraftsListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.AirlinesListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.BookingsListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CountriesListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.CurrenciesListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.EntitiesParameters;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.GeoLocationsListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.HotelsListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RailwayCarriersListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RailwayStationListResult;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestBooking;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestEntity;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestHotel;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RestRailwayStation;
import com.evtavan.xtrip.server.web.rest.redapp.service.model.RoomTypeListResult;

import java.text.Collator;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GetEntitiesProcessor extends BaseProcessor {
    /**
     * Cap on entries taken from one dictionary search. Airlines rejected by filterByCriterions are
     * removed before the cap and do not count toward it.
     */
    private static final int LIMIT = 300;

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntitiesParameters parameters = ctx.getMandatoryObject(IBusRestContextKeys.REST_PARAMS);
        Object result;
        // Each case builds its own list result type. All kinds except BookingFile, RailwayStation
        // and Hotel call getAllDictEntities directly with a kind-specific RestConverter mapper.
        switch (parameters.getType()) {
            case Airline: {
                AirlinesListResult r = new AirlinesListResult();
                r.getEntities().addAll(getAllDictEntities(Airline.class, parameters.getPattern(), parameters.getFields(), RestConverter::convertAirline2Rest));
                result = r;
                break;
            }
            case GeoLocation: {
                GeoLocationsListResult r = new GeoLocationsListResult();
                r.getEntities().addAll(getAllDictEntities(GeoLocation.class, parameters.getPattern(), parameters.getFields(), RestConverter::convertGeoLocation2Rest));
                result = r;
                break;
            }
            case Country: {
                CountriesListResult r = new CountriesListResult();
                r.getEntities().addAll(getAllDictEntities(Country.class, parameters.getPattern(), parameters.getFields(), RestConverter::convertCountry2Rest));
                result = r;
                break;
            }
            case BookingFile: {
                BookingsListResult r = new BookingsListResult();
                r.getEntities().addAll(getBookings(parameters.getPattern()));
                result = r;
                break;
            }
            case Currency: {
                CurrenciesListResult r = new CurrenciesListResult();
                r.getEntities().addAll(getAllDictEntities(CurrencyInfo.class, parameters.getPattern(), parameters.getFields(), RestConverter::convertCurrency2Rest));
                result = r;
                break;
            }
            case Aircraft: {
                AircraftsListResult r = new AircraftsListResult();
                r.getEntities().addAll(getAllDictEntities(Aircraft.class, parameters.getPattern(), parameters.getFields(), RestConverter::convertAircraft2Rest));
                result = r;
                break;
            }
            case RailwayStation: {
                RailwayStationListResult r = new RailwayStationListResult();
                // Stations take the vendor-card path whenever the request carries any field; the
                // default mapper is used only when there are no fields.
                r.getEntities().addAll(getRailwayStations(parameters.getPattern(), parameters.getFields(), RestConverter::convertRailwayStation2Rest));
                result = r;
                break;
            }
            case RailwayCarrier: {
                RailwayCarriersListResult r = new RailwayCarriersListResult();
                r.getEntities().addAll(getAllDictEntities(RailwayCarrier.class, parameters.getPattern(), parameters.getFields(), RestConverter::convertRailwayCarrier2Rest));
                result = r;
                break;
            }
            case Hotel: {
                HotelsListResult hotelListResult = new HotelsListResult();
                // Hotels come from the remote search in getAllRemoteDictEntities, not from
                // DictionaryCache, so LIMIT and the property matching of other kinds do not apply.
                hotelListResult.getEntities().addAll(getAllRemoteDictEntities(parameters.getPattern(), parameters.getFields()));
                result = hotelListResult;
                break;
            }
            case RoomType: {
                RoomTypeListResult r = new RoomTypeListResult();
                r.getEntities().addAll(getAllDictEntities(RoomSizeDict.class, parameters.getPattern(), parameters.getFields(), RestConverter::convertRoomType2Rest));
                result = r;
                break;
            }
            default:
                // An unknown kind fails the request with an IllegalStateException that has no
                // message.
                throw new IllegalStateException();
        }

        ctx.putObject(IBusRestContextKeys.REST_RESULT, result);
    }

    /**
     * Если задано свойство, ищет станции по типу карты поставщика из первого свойства.
     */
    private List<RestRailwayStation> getRailwayStations(String pattern, Map<String, String> propertiesValues, Function<RailwayStation, RestRailwayStation> defaultMapper) {
        // Only the first entry in the fields map's iteration order is used, and any further fields
        // are ignored. The entry is taken even when its value is empty.
        Map.Entry<String, String> firstEntry = propertiesValues.entrySet().stream().findFirst().orElse(null);
        if (firstEntry != null) {
            return getRailwayStationsByCard(pattern, firstEntry);
        }

        return getAllDictEntities(RailwayStation.class, pattern, propertiesValues, defaultMapper);
    }

    /**
     * Возвращает Ж/Д станции, у которых есть карта поставщика заданного типа.
     */
    private List<RestRailwayStation> getRailwayStationsByCard(String pattern, Map.Entry<String, String> firstEntry) {
        // PropertyHandler parses the field's value, which must be a RailwayStationVendorCardType;
        // any other value type makes the cast throw ClassCastException.
        RailwayStationVendorCardType type = (RailwayStationVendorCardType) PropertyHandler.getValue(firstEntry);
        Collection<RailwayStation> result = new LinkedHashSet<>();
        Collection<RailwayStation> resultAdditional;
        // With a pattern, exact upper-case lookup hits form the head of the list and lower-case
        // search hits follow. Without a pattern, every station in the dictionary is a candidate.
        if (TextUtil.nonBlank(pattern)) {
            result = DictionaryCache.get().lookup(RailwayStation.class, pattern.toUpperCase());
            resultAdditional = DictionaryCache.get().search(RailwayStation.class, pattern.toLowerCase());
        } else {
            resultAdditional = DictionaryCache.get().getAll(RailwayStation.class).values();
        }
        // Only the search or full-dictionary part passes through applySortAndLimit; the lookup
        // part is neither capped nor sorted. distinct keeps the first occurrence, so a lookup hit
        // wins over the same station found by search. The card filter runs after the cap, so fewer
        // than LIMIT stations may come back.
        return Stream.of(result, applySortAndLimit(resultAdditional))
                .flatMap(Collection::stream)
                .distinct()
                .filter(d -> d.getVendorCards().stream().map(RailwayStationVendorCard::getType).anyMatch(type::equals))
                .map(d -> RestConverter.convertRailwayStationByCard2Rest(d, type))
                .collect(Collectors.toList());
    }

    /**
     * Применяет лимит и сортировку по значению в текущей локали.
     */
    private <T extends BaseDictionary> Set<T> applySortAndLimit(Collection<T> resultAdditional) {
        // The limit is applied before sorting. The first LIMIT candidates in source order are
        // kept, and only those are ordered by their translation for the current locale, with
        // entries lacking one placed last by compareSafe.
        Locale locale = LocaleManager.get().getCurrentLocale();
        return resultAdditional.stream()
                .filter(this::filterByCriterions)
                .limit(LIMIT)
                .sorted((a1, a2) -> compareSafe(locale, MiscUtil.findByLocale(a1.getTranslations(), locale), MiscUtil.findByLocale(a2.getTranslations(), locale)))
                .collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private <T extends BaseDictionary> Set<T> getValuesAdditional(Class<T> clazz, String pattern, Map<String, String> propertiesValues) {
        Collection<T> resultAdditional;
        if (!TextUtil.isBlank(pattern)) {
            // The additional search uses the lower-cased pattern, complementing the upper-case
            // exact lookup done in getValuesExact.
            resultAdditional = DictionaryCache.get().search(clazz, pattern.toLowerCase());
        } else {
            resultAdditional = DictionaryCache.get().getAll(clazz).values();
        }
        // Every non-empty property narrows the set further, so properties combine as AND: two
        // non-empty properties keep only entries matching both. Collectors.toSet keeps no order,
        // so which LIMIT entries survive in applySortAndLimit follows that set's iteration order.
        for (Map.Entry<String, String> property : propertiesValues.entrySet()) {
            if (!PropertyHandler.isEmpty(property)) {
                resultAdditional = resultAdditional.stream().filter(d -> propertyMatch(d, property)).collect(Collectors.toSet());
            }
        }
        return applySortAndLimit(resultAdditional);
    }

    private <T extends BaseDictionary> Set<T> getValuesExact(Class<T> clazz, String pattern, Map<String, String> propertiesValues) {
        // Called only with a non-blank pattern. The upper-cased pattern goes to lookup, and the
        // LinkedHashSet keeps the lookup order through the property filtering below.
        Set<T> result = new LinkedHashSet<>(DictionaryCache.get().lookup(clazz, pattern.toUpperCase()));
        for (Map.Entry<String, String> property : propertiesValues.entrySet()) {
            if (!PropertyHandler.isEmpty(property)) {
                result = result.stream().filter(d -> propertyMatch(d, property)).collect(Collectors.toCollection(LinkedHashSet::new));
            }
        }
        // Airline validity filtering happens before the cap, so up to LIMIT valid entries are
        // kept. Unlike the additional results, these are not sorted.
        return result.stream().filter(this::filterByCriterions).limit(LIMIT).collect(Collectors.toCollection(LinkedHashSet::new));
    }

    private <T extends BaseDictionary, E extends RestEntity> List<E> getAllDictEntities(Class<T> clazz, String pattern, Map<String, String> propertiesValues, Function<T, E> mapper) {
        // Exact hits come first. addAll then appends additional hits not already in the set, so
        // one pattern can yield up to twice LIMIT entries, for example 300 exact plus 300
        // additional.
        Set<T> result = TextUtil.nonBlank(pattern) ? getValuesExact(clazz, pattern, propertiesValues) : new LinkedHashSet<>();
        result.addAll(getValuesAdditional(clazz, pattern, propertiesValues));
        // The kind-specific mapper converts each entry, and the returned list keeps the set's
        // order: exact hits first, then the sorted additional ones.
        return result.stream().map(mapper).collect(Collectors.toList());
    }

    private List<RestHotel> getAllRemoteDictEntities(String pattern, Map<String, String> propertiesValues) {
        Set<Hotel> hotels = new LinkedHashSet<>();
        String cityName = null;
        // The city field is used only if it resolves as an IATA city code; otherwise it is
        // ignored.
        String cityPattern = propertiesValues.get("city");
        if (!TextUtil.isBlank(cityPattern) && DictHelper.findCityByCode(cityPattern, CodeSystem.IATA) != null) {
            cityName = cityPattern;
        }

        String countryName = null;
        // The country is read from the key countyPattern and used only when DictHelper finds at
        // least one country for that code.
        String countryPattern = propertiesValues.get("countyPattern");
        if (!TextUtil.isBlank(countryPattern) && !DictHelper.findCountryByCode(countryPattern).isEmpty()) {
            countryName = countryPattern;
        }
        if (!TextUtil.isBlank(pattern)) {
            // A non-blank pattern triggers a search by the pattern first.
            hotels.addAll(DictHelper.getSabreHotels(pattern, null, null, null, null, 50));
        }
        // The location search runs when the pattern search found nothing and a valid city is set,
        // or whenever a valid country is set. Its hits are sorted with compareHotels and appended
        // after any pattern hits, and the set drops duplicates.
        if ((hotels.isEmpty() && !TextUtil.isBlank(cityName)) || !TextUtil.isBlank(countryName)) {
            DictHelper.getSabreHotels(null, null, cityName, countryName, pattern, 50)
                    .stream()
                    .sorted(compareHotels(pattern == null ? "" : pattern)).forEach(hotels::add);
        }
        return hotels.stream().map(RestConverter::convertHotel2Rest).collect(Collectors.toList());
    }

    private Comparator<Hotel> compareHotels(String pattern) {
        // Names starting with the pattern (case-insensitive) sort before the rest, and each group
        // is ordered by its upper-cased name. With pattern "GR", GRAND precedes ASTORIA, which
        // precedes PALACE. An empty pattern matches every name, giving plain name order.
        return (h1, h2) -> {
            String s1 = h1.getName().toUpperCase();
            String s2 = h2.getName().toUpperCase();
            if (s1.startsWith(pattern.toUpperCase())) {
                if (s2.startsWith(pattern.toUpperCase())) {
                    return s1.compareTo(s2);
                } else {
                    return -1;
                }
            } else if (s2.startsWith(pattern.toUpperCase())) {
                return 1;
            }
            return s1.compareTo(s2);
        };
    }

    private int compareSafe(Locale locale, String a1Name, String a2Name) {
        // Named pairs are ordered by the locale's Collator rather than by String.compareTo, so
        // ordering follows that locale's alphabet.
        Collator collator = Collator.getInstance(locale);
        // Blank names compare as larger, so entries without a translation for the locale end up
        // after named ones; two blank names compare equal.
        if (TextUtil.isBlank(a1Name) && TextUtil.isBlank(a2Name)) {
            return 0;
        }
        if (TextUtil.isBlank(a1Name)) {
            return 1;
        }
        if (TextUtil.isBlank(a2Name)) {
            return -1;
        }
        return collator.compare(a1Name, a2Name);
    }

    private <T extends BaseDictionary> boolean filterByCriterions(T dictionary) {
        // Only airlines are filtered; entries of every other dictionary kind pass.
        boolean result = true;
        if (dictionary instanceof Airline) {
            Airline airline = (Airline) dictionary;
            Date now = new Date();
            // An airline counts as active when now is strictly after its open date and strictly
            // before its close date. A missing date leaves that side open.
            result = (airline.getCloseDate() == null || now.before(airline.getCloseDate())) &&
                     (airline.getOpenDate() == null || now.after(airline.getOpenDate()));
        }
        return result;
    }

    private <T extends BaseDictionary> boolean propertyMatch(T dict, Map.Entry<String, String> property) {
        // PropertyHandler parses the property value, which is then compared with equals against
        // the entry's own value for the same key.
        return PropertyHandler.getValue(property).equals(dict.getValue(property.getKey()));
    }

    private List<RestBooking> getBookings(String pattern) {
        SearchQuery query = new SearchQuery();
        if (!TextUtil.isBlank(pattern)) {
            query.getCriteria().setFreeTextPattern(pattern);
        }
        // The bookings come from RestHelper for the raw pattern, and entries that
        // convertBooking2Rest maps to null are left out.
        return RestHelper.byPassiveSegmentsAppRestrictions(pattern).stream().map(RestConverter::convertBooking2Rest).filter(Objects::nonNull).collect(Collectors.toList());
    }


}
