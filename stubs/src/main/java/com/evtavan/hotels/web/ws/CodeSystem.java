package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a system
 * of codes (of locations, countries).
 */
public enum CodeSystem {
    CRT, HOTEL_AGGREGATOR, IATA, ISO, SYSTEM
}
