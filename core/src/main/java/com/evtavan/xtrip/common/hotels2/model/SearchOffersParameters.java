package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * A search of hotel offers: the city (or a point and radius around it) or one hotel, the dates
 * of the stay and the travellers of each room.
 */
@Getter
@Setter
public class SearchOffersParameters {

    private DictionaryReference<GeoLocation> city;
    private DictionaryReference<Country> country;
    /**
     * latitude, longitude and radius describe a search around a point. All three are boxed and
     * null unless set.
     */
    private Double latitude;
    private Double longitude;
    private Integer radius;
    /**
     * hotelCardNumber or providerHotelCode names a single hotel to search.
     */
    private String hotelCardNumber;
    private String providerHotelCode;
    private LocalDate checkInDate;
    private LocalDate checkOutDate;
    /**
     * Holds one RoomInfo per room. This list and the Sabre id lists are final and are filled
     * through their getters.
     */
    private final List<RoomInfo> roomsInfo = new ArrayList<>();
    private final List<String> sabreContractedIds = new ArrayList<>();
    private final List<String> sabreNegotiatedIds = new ArrayList<>();
}
