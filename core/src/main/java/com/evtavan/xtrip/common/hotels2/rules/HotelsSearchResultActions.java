package com.evtavan.xtrip.common.hotels2.rules;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Actions of the hotel search result rules: the providers, first the one of the highest priority.
 */
public class HotelsSearchResultActions implements Serializable {

    /**
     * The value must stay unchanged while serialized instances are kept, or reading them back
     * fails.
     */
    private static final long serialVersionUID = -2406358474517045393L;

    /**
     * List order is the priority: index 0 is the highest, so providers must be added from the
     * highest priority down.
     */
    private final List<HotelProvider> hotelProviders = new ArrayList<>();

    public List<HotelProvider> getHotelProviders() {
        // Returns the live list: changes made through it change these actions.
        return hotelProviders;
    }

    public void addHotelProvider(HotelProvider provider) {
        // Appends, so the new provider gets a lower priority than every provider already added.
        hotelProviders.add(provider);
    }
}
