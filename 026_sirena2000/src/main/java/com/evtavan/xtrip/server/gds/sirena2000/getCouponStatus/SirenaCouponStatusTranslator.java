/*
 * Maps Sirena coupon status codes onto the generic translator. Only "A" or "O" allow unselling,
 * and only "F" marks a coupon as used.
 */
package com.evtavan.xtrip.server.gds.sirena2000.getCouponStatus;

import com.evtavan.xtrip.server.gds.ibus.getCouponStatus.CouponStatusTranslator;

import java.util.Arrays;
import java.util.List;

public class SirenaCouponStatusTranslator implements CouponStatusTranslator {

    private final static List<String> OK_TO_UNSELL = Arrays.asList( "A", "O");

    @Override
    public boolean isOkToUnsell(String status) {
        return OK_TO_UNSELL.contains(status);
    }

    @Override
    public boolean isUsed(String status) {
        return "F".equals(status);
    }
}
