/*
 * Result holder whose final reservation list callers fill in place; Lombok generates only a getter
 * for it.
 */
package com.evtavan.xtrip.common.hotels2.model;

import com.evtavan.xtrip.common.model.booking.Reservation;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

/**
 * The intention reservations made of the offers.
 */
@Getter
@Setter
public class CreateIntentionReservationResult {

    private final List<Reservation> reservations = new ArrayList<>();
}
