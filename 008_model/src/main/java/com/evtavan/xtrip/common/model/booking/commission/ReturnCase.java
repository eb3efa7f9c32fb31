/*
 * Six return cases; fee objects keep lists or sets of these.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum ReturnCase {
    EXCHANGE,
    FORCED_EXCHANGE,
    FORCED_REFUND,
    NO_PENALTIES_REFUND,
    REFUND,
    VOID
}
