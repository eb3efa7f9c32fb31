package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the type
 * of a guarantee.
 */
public enum GuaranteeTypeWS {
    CREDIT_CARD
}
