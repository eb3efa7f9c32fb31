package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): who is
 * paid for an item.
 */
public enum HotelsPayee {
    HOTEL
}
