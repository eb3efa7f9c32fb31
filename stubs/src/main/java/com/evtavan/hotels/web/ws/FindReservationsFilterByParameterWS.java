package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the date
 * a search of reservations is by.
 */
public enum FindReservationsFilterByParameterWS {
    
}
