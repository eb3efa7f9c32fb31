package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

/**
 * The offers priced, on the card of their hotel.
 */
@Getter
@Setter
public class PricingResult {

    /**
     * The card is null until set; the priced offers are read from it.
     */
    private HotelCard card;
}
