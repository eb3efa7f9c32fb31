/*
 * Hotel lookups put a parameter object into a plain map under a context key name, run an
 * integration-bus route synchronously, and read the result back from the same map. Single-hotel
 * lookups use the get-hotel route and convert a HotelCard; list searches use the search-hotels
 * route and convert HotelSummary items. Country and location filters are passed only when the
 * referenced dictionary entry carries a hotel-aggregator code. Any failure of a route call is
 * rethrown as a developer Xeption with the inputs in its message.
 */
package com.evtavan.xtrip.server.hotels2.providers;

import com.evtavan.xtrip.common.hotels2.model.BaseHotelParameters;
import com.evtavan.xtrip.common.hotels2.model.HotelCard;
import com.evtavan.xtrip.common.hotels2.model.HotelSummary;
import com.evtavan.xtrip.common.hotels2.model.SearchHotelsParameters;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.aggregator.HotelAggregatorProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.hotels2.ibus.IBusHotelsContextKeys;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.ibus.IntegrationBusFacade;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Поиск отелей агрегатора через ibus-маршруты; коды агрегатора ищутся только у провайдера INTERNAL
 */
public class HotelAggregatorServerProvider implements HotelAggregatorProvider {

    /**
     * Used only when searchHotels gets a null limit; offset has no default and is passed on as
     * given, null included.
     */
    private static final Integer DEFAULT_LIMIT = 50;

    /**
     * Признак того, что агрегатор доступен для использования
     */
    @Override
    public boolean isAggregatorEnable() {
        // Constant false here; none of the search methods below checks it.
        return false;
    }

    /**
     * A blank code returns null before the provider is checked, so ("", OTHER) gives null rather
     * than an error. A null provider is treated as INTERNAL, and any other provider is rejected.
     */
    @Override
    public Hotel searchHotelByAggregatorCode(String aggregatorCode, HotelProvider provider) {
        if (TextUtil.isBlank(aggregatorCode))
            return null;
        if (provider != null && provider != HotelProvider.INTERNAL)
            throw Xeption.forDeveloper("expected INTERNAL provider");
        return searchHotelByProviderCode(aggregatorCode, HotelProvider.INTERNAL);
    }

    /**
     * A blank code or a null provider returns null without calling the bus. The map is the only
     * channel between this method and the route: params go in under HOTELS_BASE_HOTEL_PARAMS, and
     * the card is read back under HOTELS_HOTEL_CARD.
     */
    @Override
    public Hotel searchHotelByProviderCode(String providerCode, HotelProvider provider) {
        if (TextUtil.isBlank(providerCode) || provider == null)
            return null;

        Map<String, Object> data = new HashMap<>();
        BaseHotelParameters params = new BaseHotelParameters();
        params.setHotelNumber(providerCode);
        params.setProvider(provider);
        data.put(IBusHotelsContextKeys.HOTELS_BASE_HOTEL_PARAMS.name(), params);

        try {

            // processRouteSync fills the result into data in place, so the map must stay mutable.
            IntegrationBusFacade.get().processRouteSync("hotels2:get-hotel:get-hotel-route", data);

            HotelCard hotelCard = (HotelCard) data.get(IBusHotelsContextKeys.HOTELS_HOTEL_CARD.name());

            return HotelsHelper.convertToHotel(hotelCard);

        } catch (Throwable t) {
            throw Xeption.forDeveloper("error of search hotel with code {0} of provider {1}", t,
                    providerCode, provider);
        }
    }

    /**
     * A null provider gives an empty list and no route call.
     */
    @Override
    public List<Hotel> searchHotels(HotelProvider provider, DictionaryReference<Country> countryReference,
                                    DictionaryReference<GeoLocation> locationReference, String namePattern,
                                    Integer limit, Integer offset) {
        if (provider == null)
            return Collections.emptyList();

        // Trims the name pattern and turns a blank one into null, e.g. "  Hilton " becomes
        // "Hilton" and "   " becomes null.
        if (TextUtil.nonBlank(namePattern)) {
            namePattern = namePattern.trim();
        } else {
            namePattern = null;
        }

        if (limit == null)
            limit = DEFAULT_LIMIT;

        // A country or location that cannot be resolved, or has no HOTEL_AGGREGATOR code, is
        // replaced by null and so is not sent as a filter.
        countryReference = haveHotelAggregatorCode(countryReference) ? countryReference : null;
        locationReference = haveHotelAggregatorCode(locationReference) ? locationReference : null;

        try {
            SearchHotelsParameters params = new SearchHotelsParameters();
            params.setProvider(provider);
            params.setCountry(countryReference);
            params.setLocation(locationReference);
            params.setNamePattern(namePattern);
            params.setLimit(limit);
            params.setOffset(offset);

            Map<String, Object> data = new HashMap<>();
            data.put(IBusHotelsContextKeys.HOTELS_SEARCH_HOTELS_PARAMS.name(), params);

            IntegrationBusFacade.get().processRouteSync("hotels2:search-hotels:search-hotels-route", data);

            // The cast is unchecked. If the route leaves no list under this key, hotels is null,
            // and the stream call throws inside the try, so it is wrapped below.
            List<HotelSummary> hotels = (List<HotelSummary>) data.get(IBusHotelsContextKeys.HOTELS_HOTEL_SUMMARY_LIST.name());

            // Nulls are dropped twice: missing summaries before conversion, and summaries that
            // convert to null after it.
            return hotels.stream()
                    .filter(Objects::nonNull)
                    .map(HotelsHelper::convertToHotel)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());

        } catch (Throwable t) {
            // The message shows the normalized values: the trimmed or null pattern, the defaulted
            // limit and the nulled references.
            String message = String.format("error of search hotel with provider %s, country %s," +
                            " location %s, name pattern %s, limit %s and offset %s", provider, countryReference,
                    locationReference, namePattern, limit, offset);
            throw Xeption.forDeveloper(message, t);
        }
    }

    /**
     * Returns false for a null reference or one that DictionaryCache cannot resolve. It returns
     * true only when the resolved entry's code variants contain a key equal to
     * CodeSystem.HOTEL_AGGREGATOR.name().
     */
    static boolean haveHotelAggregatorCode(DictionaryReference<? extends BaseDictionary> ref) {
        if (ref == null)
            return false;
        BaseDictionary dict = DictionaryCache.get().resolveReference(ref);
        return dict != null && dict.getCodeVariants().containsKey(CodeSystem.HOTEL_AGGREGATOR.name());
    }
}
