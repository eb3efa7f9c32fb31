/*
 * Selects the unit a commission, discount or fee is counted per.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum CalculationType {
    HOTEL_DAILY,
    HOTEL_TRAVELLER,
    RAILWAY_SEATS_COUNT,
    SEGMENT,
    SEGMENT_TARIFF,
    TICKET
}
