/*
 * Final list of offers, filled in place through its getter because Lombok makes no setter for it.
 */
package com.evtavan.xtrip.common.hotels2.model;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * The offers to price.
 */
@Getter
@Setter
public class PricingParameters {

    private final List<HotelOffer> offers = new ArrayList<>();
}
