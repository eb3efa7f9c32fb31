/*
 * The three states a reservation can have: ERROR, ISSUED and REQUEST.
 */
package com.evtavan.xtrip.common.model.booking;

public enum ReservationStatus {
    ERROR,
    ISSUED,
    REQUEST
}
