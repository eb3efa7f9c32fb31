package com.evtavan.xtrip.common.model.booking.xtriphotels;

/**
 * The type of a hotel, as the hotel booking web service names it.
 */
public enum HotelType {
}
