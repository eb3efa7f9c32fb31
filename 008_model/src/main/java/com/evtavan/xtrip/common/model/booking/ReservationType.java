/*
 * The three reservation kinds: CORTEOS, IBE and OFFLINE.
 */
package com.evtavan.xtrip.common.model.booking;

public enum ReservationType {
    CORTEOS,
    IBE,
    OFFLINE
}
