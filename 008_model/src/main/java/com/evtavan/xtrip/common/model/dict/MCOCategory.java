package com.evtavan.xtrip.common.model.dict;

/**
 * M c o category values.
 */
public enum MCOCategory {
    PENALTY,
    SEAT_RESERVATION,
    EXCESS_LUGGAGE,
    PTA,
    INFORMATION,
    REBOOKING,
    VOUCHER,
    STANDARD_PLUS,
    SPECIAL_FOOD,
    RETURN_FARE_DIFFERENCE,
    GROUP_PREPAYMENT,
    GROUP_PENALTY,
    STICKER,
    FLIGHT_INSURANCE,
    DUPLICATE_TICKET,
    ADDITIONAL_SERVICES,
    ADDITIONAL_TAX
}
