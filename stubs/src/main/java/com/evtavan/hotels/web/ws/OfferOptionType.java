package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the kind
 * of an option an offer allows.
 */
public enum OfferOptionType {
    EARLY_CHECKIN, EXTRA_BED_ADULT, EXTRA_BED_CHILDREN, EXTRA_BED_INFANTS, EXTRA_MEAL, LATE_CHECKOUT
}
