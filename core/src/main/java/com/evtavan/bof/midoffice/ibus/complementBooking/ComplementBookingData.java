package com.evtavan.bof.midoffice.ibus.complementBooking;

import com.evtavan.xtrip.common.model.booking.Reservation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reservations whose data a complement-booking operation adds to (flight details, carbon
 * emissions...).
 */
public class ComplementBookingData implements Serializable {

    private static final long serialVersionUID = -1528230412417353902L;

    /**
     * The list is fixed per instance. Callers fill it through the getter.
     */
    private final List<Reservation> reservations = new ArrayList<>();

    public List<Reservation> getReservations() {
        return reservations;
    }
}
