/*
 * Maps SU NDC coupon status codes: only "Y" allows unselling and only "F" counts as used, while
 * any other code, null included, gives false for both.
 */
package com.evtavan.xtrip.server.gds.sundc.getCouponStatus;

import com.evtavan.xtrip.server.gds.ibus.getCouponStatus.CouponStatusTranslator;

public class SuNdcCouponStatusTranslator implements CouponStatusTranslator {
    @Override
    public boolean isOkToUnsell(String status) {
        return "Y".equals(status);
    }

    @Override
    public boolean isUsed(String status) {
        return "F".equals(status);
    }
}
