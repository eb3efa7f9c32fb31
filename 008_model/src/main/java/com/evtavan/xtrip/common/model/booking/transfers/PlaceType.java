/*
 * Categories of a transfer's start or end point, held in Transfer's startType and endType.
 */
package com.evtavan.xtrip.common.model.booking.transfers;

public enum PlaceType {
    AIRPORT,
    CITY_CENTER,
    HOTEL,
    NEAR_CITY,
    OTHER,
    RAILWAY_STATION,
    TOWN,
    WITHIN_CITY,
    WITHIN_KAD,
    WITHIN_MKAD
}
