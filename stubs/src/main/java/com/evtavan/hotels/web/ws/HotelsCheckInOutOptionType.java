package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): early
 * check-in or late check-out.
 */
public enum HotelsCheckInOutOptionType {
    CHECK_IN, CHECK_OUT
}
