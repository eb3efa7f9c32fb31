/*
 * The four kinds of service line: DISCOUNT, FEE, PENALTY and TICKET.
 */
package com.evtavan.xtrip.common.model.booking;

public enum ServiceType {
    DISCOUNT,
    FEE,
    PENALTY,
    TICKET
}
