/*
 * Translates raw GDS coupon status strings into used and ok-to-unsell decisions.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

public interface CouponStatusTranslator {
    boolean isUsed(String status);

    boolean isOkToUnsell(String status);
}
