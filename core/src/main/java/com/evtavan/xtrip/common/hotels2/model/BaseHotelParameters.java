package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import lombok.Getter;
import lombok.Setter;

/**
 * A hotel of a provider, by its number.
 */
@Getter
@Setter
public class BaseHotelParameters {

    /**
     * The number names a hotel only together with its provider.
     */
    private String hotelNumber;
    private HotelProvider provider;
}
