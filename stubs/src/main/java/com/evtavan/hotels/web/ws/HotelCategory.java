package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the stars
 * of a hotel.
 */
public enum HotelCategory {
    ONE, TWO, THREE, FOUR, FIVE
}
