/*
 * Whether a coupon is still unused or already used.
 */
package com.evtavan.xtrip.common.model.booking.air;

public enum CouponStatus {
    NOT_USED,
    USED
}
