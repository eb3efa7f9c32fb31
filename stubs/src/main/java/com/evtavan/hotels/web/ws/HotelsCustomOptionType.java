package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the kind
 * of another option.
 */
public enum HotelsCustomOptionType {
    ASSISTANT, AVIA, EARLY_CHECK_IN, EVENT_TICKET, EXCURSION, EXTRA_BED, EXTRA_MEAL, GUIDE, INSURANCE, INTERNET, LATE_CHECK_OUT, OTHER, PARKING, TAX, TRAIN, TRANSFER, VEHICLE, VISA
}
