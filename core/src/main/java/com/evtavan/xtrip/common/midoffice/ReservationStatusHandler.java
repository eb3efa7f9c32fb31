package com.evtavan.xtrip.common.midoffice;

import com.evtavan.xtrip.common.model.booking.Reservation;

/**
 * The workflow status of a reservation as the installation's workflow defines it, published by
 * that workflow: which status means new, in process of ticketing, void or exchange, completed or
 * exchanged.
 */
public interface ReservationStatusHandler {

    String getStatusString(Reservation reservation);

    boolean isCompleted(Reservation reservation);

    boolean isExchange(Reservation reservation);

    boolean isInProcessOfTicketing(Reservation reservation);

    boolean isInProcessOfVoid(Reservation reservation);

    boolean isInProcessOfExchange(Reservation reservation);

    /**
     * Moves the reservation to the status the installation's workflow treats as new.
     */
    void setNew(Reservation reservation);
}
