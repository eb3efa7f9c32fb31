package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): for whom
 * an extra bed is.
 */
public enum HotelsExtraBedOptionType {
    ADULT, CHILD, INFANT
}
