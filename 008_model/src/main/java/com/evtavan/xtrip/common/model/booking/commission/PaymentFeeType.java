/*
 * MINIMUM, MAXIMUM or STANDARD; the type of a payment fee.
 */
package com.evtavan.xtrip.common.model.booking.commission;

public enum PaymentFeeType {
    MINIMUM,
    MAXIMUM,
    STANDARD
}
