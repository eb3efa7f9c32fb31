package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a field
 * of a guest that a reservation needs.
 */
public enum GuestField {
    
}
