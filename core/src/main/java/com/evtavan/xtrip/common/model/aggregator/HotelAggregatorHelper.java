/*
 * Static front over whatever HotelAggregatorProvider the Environment publishes. Each call looks
 * the provider up again instead of caching it.
 */
package com.evtavan.xtrip.common.model.aggregator;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;

import java.util.List;

/**
 * The hotels of the hotel aggregator, through the published HotelAggregatorProvider.
 */
public final class HotelAggregatorHelper {

    private HotelAggregatorHelper() {
    }

    /**
     * Whether a provider is published and may be used.
     */
    public static boolean isHotelAggregatorEnabled() {
        // The && short-circuits, so isAggregatorEnable is asked only once a provider is published.
        return Environment.isPublished(HotelAggregatorProvider.class) && get().isAggregatorEnable();
    }

    public static Hotel searchHotelByProviderCode(String providerCode, HotelProvider provider) {
        // Neither search checks publication, so callers test isHotelAggregatorEnabled first.
        // Arguments, including null limit or offset, are passed on as given.
        return get().searchHotelByProviderCode(providerCode, provider);
    }

    public static List<Hotel> searchHotels(HotelProvider provider, DictionaryReference<Country> country,
            DictionaryReference<GeoLocation> location, String namePattern, Integer limit, Integer offset) {
        return get().searchHotels(provider, country, location, namePattern, limit, offset);
    }

    private static HotelAggregatorProvider get() {
        return Environment.getPublished(HotelAggregatorProvider.class);
    }
}
