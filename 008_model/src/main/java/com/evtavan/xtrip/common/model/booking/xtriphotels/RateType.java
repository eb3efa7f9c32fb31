package com.evtavan.xtrip.common.model.booking.xtriphotels;

/**
 * The type of the rate of a room, as the hotel booking web service names it.
 */
public enum RateType {
}
