package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): how an
 * option is available.
 */
public enum HotelsOptionAvailabilityType {
    INCLUDED
}
