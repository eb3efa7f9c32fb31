package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): a hotel
 * provider (supplier) of the service.
 */
public enum Provider {
    ACADEMSERVICE, A_AND_A, BRONEVIK, HOTELBOOK, OSTROVOK, RCR, SABRE, SUSANIN
}
