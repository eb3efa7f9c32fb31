package com.evtavan.xtrip.common.hotels2.model;

/**
 * The date a search of reservations filters by (as the hotel booking web service names it).
 */
public enum FindReservationsFilterByParameter {
}
