package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelType;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A hotel of the hotel aggregator with its details: description, provider, type, check-in and
 * check-out times, facilities, documents, the codes of its providers and what each provider tells of
 * it, and the offers found for it.
 */
@Getter
@Setter
public class HotelCard extends HotelSummary {

    private String description;
    private HotelProvider provider;
    private String sabreRating;
    private boolean directContract;
    /**
     * Boxed, so it can be unset (null) as well as true or false.
     */
    private Boolean hotelResolved;
    private HotelType hotelType;
    private LocalTime checkInTime;
    private LocalTime checkOutTime;
    /**
     * All collections here are final with no setter, so they are never null and are filled in
     * place.
     */
    private final List<String> nearLocations = new ArrayList<>();
    /**
     * One entry per provider; putting the same provider again replaces the earlier entry.
     */
    private final Map<HotelProvider, ProviderInfo> providerInfo = new HashMap<>();
    private final List<Facility> baseFacilities = new ArrayList<>();
    private final List<Facility> facilities = new ArrayList<>();
    private final List<DocumentReference> documents = new ArrayList<>();
    private final Map<HotelProvider, String> vendorCodes = new HashMap<>();
    private final List<PolicyDescription> policyDescriptions = new ArrayList<>();
    private final List<HotelOffer> hotelOffers = new ArrayList<>();
}
