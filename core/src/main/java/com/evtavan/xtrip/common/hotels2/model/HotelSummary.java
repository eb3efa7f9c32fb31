package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * A hotel as the hotel aggregator lists it: its number, name, stars, address, contacts and
 * location.
 */
@Getter
@Setter
public class HotelSummary {

    private String number;
    private String name;
    private Integer hotelStars;
    private Address address;
    /**
     * This list is final and starts empty, so contacts are added to it rather than replaced.
     */
    private final List<Communication> contacts = new ArrayList<>();
    /**
     * Latitude and longitude are boxed, so a missing coordinate stays null instead of reading as
     * 0.
     */
    private Double latitude;
    private Double longitude;
}
