package com.evtavan.hotels.web.ws;

import java.util.List;

/**
 * Stand-in for the port of the hotel booking web service (not served by any registry): the
 * operations the hotel part calls, with their arguments in the order they are sent and their results.
 */
public interface ReservationsWebService {

    MealDictionaryResult getMealDictionary(InvocationContext context);

    List<GeoLocationExtInfo> findLocationsAutocomplete(AutocompleteParam param);

    HotelSearchResponse findHotelsAutocomplete(AutocompleteParam param);

    HotelSearchResponse findHotels(FindHotelsParam param);

    SearchHotelsWebResponseMessage searchHotels(SearchHotelsWebRequestMessage request);

    GeoLocationDictionary getLocations(InvocationContext context, DictionaryRequest request);

    CountryDictionary getCountries(InvocationContext context, DictionaryRequest request);

    GeoLocationLogsResult getGeoLocationLogs(InvocationContext context, GeoLocationLogsQuery query);

    HotelCard getHotel(InvocationContext context, Provider provider, String hotelNumber);

    GetHotelFolderInfoResponseMessage getHotelFolderInfo(GetHotelFolderInfoRequestMessage request);

    HotelsSearchResult initiateHotelsSearch(InvocationContext context, HotelsSearchQuery query);

    HotelsSearchResult getHotelsSearchResultChunk(InvocationContext context, String token);

    HotelDetailsResultChunk initiateSearchByHotel(InvocationContext context, HotelOffersQuery query);

    HotelDetailsResultChunk getSearchByHotelResultChunk(InvocationContext context, String token);

    PricingResult price(InvocationContext context, DoPricingQuery query);

    List<ReservationPricing> priceFake(InvocationContext context, DoPricingQuery query);

    void tidyUpAfterPricing(InvocationContext context, List<String> tokens);

    ReservationResult createReservation(InvocationContext context, CreateReservationQuery query);

    ReservationResult cancelReservation(InvocationContext context, CancelReservationQuery query);

    ReservationResult loadReservation(InvocationContext context, LoadReservationQuery query);

    List<ReservationResult> loadReservations(InvocationContext context, LoadReservationsQuery query);

    FindReservationResult findReservations(InvocationContext context, FindReservationsQuery query);

    String updateClientProfile(InvocationContext context, UpdateProfileParams params);

    void deleteClientProfile(InvocationContext context, DeleteProfileParams params);
}
