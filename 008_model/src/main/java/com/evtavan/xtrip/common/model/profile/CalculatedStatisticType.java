package com.evtavan.xtrip.common.model.profile;

/**
 * Kind of statistic value calculated for a product.
 */
public enum CalculatedStatisticType {
    MIN_PRICE_HOTEL,
    MIN_PRICE_PER_ROOM,
    RACK_RATE_PRICE
}
