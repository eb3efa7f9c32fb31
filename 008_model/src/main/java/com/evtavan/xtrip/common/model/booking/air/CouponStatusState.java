/*
 * Value type of Product's couponStatusState field, with two constants.
 */
package com.evtavan.xtrip.common.model.booking.air;

public enum CouponStatusState {
    ERROR,
    SET
}
