package com.evtavan.xtrip.common.model.aggregator;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.Hotel;

import java.util.List;

/**
 * The hotel aggregator, published by the plug-in that talks to it: whether it may be used, and its
 * hotels found by their code at a provider or by place and name.
 */
public interface HotelAggregatorProvider {

    /**
     * HotelAggregatorHelper asks this only after finding the provider published.
     */
    boolean isAggregatorEnable();

    /**
     * HotelAggregatorHelper has no wrapper for this lookup, so callers need the provider itself.
     */
    Hotel searchHotelByAggregatorCode(String aggregatorCode, HotelProvider provider);

    Hotel searchHotelByProviderCode(String providerCode, HotelProvider provider);

    List<Hotel> searchHotels(HotelProvider provider, DictionaryReference<Country> countryReference,
            DictionaryReference<GeoLocation> locationReference, String namePattern, Integer limit, Integer offset);
}
