/*
 * EXCHANGE, REFUND, SELL, VOID or VOID_BOOKING; the operation field of fee and discount indexes.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum Operation {
    EXCHANGE,
    REFUND,
    SELL,
    VOID,
    VOID_BOOKING
}
