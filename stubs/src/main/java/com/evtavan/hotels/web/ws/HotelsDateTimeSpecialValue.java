package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a special
 * value of a date and time.
 */
public enum HotelsDateTimeSpecialValue {
    NEGATIVE_INFINITY
}
