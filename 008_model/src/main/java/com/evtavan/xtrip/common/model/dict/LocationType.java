/*
 * Kinds of place a location can be, from city to district.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Location type values.
 */
public enum LocationType {
    CITY,
    AIRPORT,
    STATION,
    REGION,
    DISTRICT
}
