package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): which
 * offers a search asks for.
 */
public enum OfferRequestType {
    ALL_OFFERS
}
