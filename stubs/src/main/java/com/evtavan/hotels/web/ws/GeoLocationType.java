package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the type
 * of a location.
 */
public enum GeoLocationType {
    AIRPORT, CITY, DISTRICT, RAILWAY_STATION, REGION
}
