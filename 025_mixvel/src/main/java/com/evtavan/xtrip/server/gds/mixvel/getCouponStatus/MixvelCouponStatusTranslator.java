/*
 * Maps MIXVEL coupon status codes: "O" allows unselling, "F" marks a used coupon, and any other
 * code, null included, is neither.
 */
package com.evtavan.xtrip.server.gds.mixvel.getCouponStatus;

import com.evtavan.xtrip.server.gds.ibus.getCouponStatus.CouponStatusTranslator;

public class MixvelCouponStatusTranslator implements CouponStatusTranslator {
    @Override
    public boolean isOkToUnsell(String status) {
        return "O".equals(status);
    }

    @Override
    public boolean isUsed(String status) {
        return "F".equals(status);
    }
}
