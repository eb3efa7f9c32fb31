package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * status of an option.
 */
public enum HotelsServiceOptionStatus {
    CONFIRMED
}
