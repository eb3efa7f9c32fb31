package com.evtavan.xtrip.common.hotels2.model;

/**
 * A field of a guest that a provider asks for (as the hotel booking web service names it).
 */
public enum GuestField {
}
