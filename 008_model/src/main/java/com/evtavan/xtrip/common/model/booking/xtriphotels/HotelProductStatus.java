package com.evtavan.xtrip.common.model.booking.xtriphotels;

/**
 * The status of a booked hotel room at the hotel aggregator, as its web service names it.
 */
public enum HotelProductStatus {
    /**
     * The constants follow the service's own status names, so keep them in step with it.
     */
    REQUEST_SENT, WAITING_CONFIRMATION, WAITING_CANCELLATION, CONFIRMED, NOT_IN_DEMAND, CANCELLED, CANCELLED_WITH_PENALTY, REJECTED, ERROR
}
