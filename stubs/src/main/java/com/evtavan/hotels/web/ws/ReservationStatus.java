package com.evtavan.hotels.web.ws;

/**
 * Stand-in for the hotel booking web service's client class (not served by any registry): the
 * status of a reservation.
 */
public enum ReservationStatus {
    ERROR, ISSUED, REQUEST, REQUEST_SENT, WAITING_CONFIRMATION, WAITING_CANCELLATION, CONFIRMED, NOT_IN_DEMAND, CANCELLED, CANCELLED_WITH_PENALTY, REJECTED
}
