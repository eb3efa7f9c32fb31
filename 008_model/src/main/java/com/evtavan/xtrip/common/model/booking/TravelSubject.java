/*
 * Twelve subjects a travel service can concern, from air and railway to visa.
 */
package com.evtavan.xtrip.common.model.booking;

public enum TravelSubject {
    ADDITIONAL_SERVICE,
    AEROEXPRESS,
    AIR,
    CAR_RENTAL,
    HOTEL_RESERVATION,
    INSURANCE_ACCIDENT,
    INSURANCE_TOURISTIC,
    OTHER,
    RAILWAY,
    TAXI,
    TRANSFER,
    VISA
}
