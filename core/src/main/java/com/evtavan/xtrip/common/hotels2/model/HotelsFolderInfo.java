package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.l10n.model.L10nString;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.Communication;
import lombok.Getter;
import lombok.Setter;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The folder of a hotel: its names and address in several languages, stars, default check-in and
 * check-out times, contacts and the codes of its providers.
 */
@Getter
@Setter
public class HotelsFolderInfo {

    /**
     * The name is final and starts empty, so each language is set on this instance rather than
     * replacing it.
     */
    private final L10nString name = new L10nString();
    private Integer hotelStars;
    /**
     * These are times of day only, with no date or zone.
     */
    private LocalTime defaultCheckInTime;
    private LocalTime defaultCheckOutTime;
    private Address address;
    private final List<Communication> contacts = new ArrayList<>();
    /**
     * Holds one code per provider. Putting a second code for the same provider replaces the first.
     */
    private final Map<HotelProvider, String> vendorCodes = new HashMap<>();
}
