package com.evtavan.xtrip.common.model.helpers;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Fixed-point form of stored amounts: one unit is 10000 in the long form, four decimal places
 * are kept and the fifth rounds half up.
 */
public final class ModelHelper {

    public static final int SCALE = 4;

    private ModelHelper() {
    }

    public static long bigDecimal2Long(BigDecimal value) {
        // 12.34565 rounds to 12.3457 and becomes 123457, and null becomes 0. longValueExact throws
        // past the long range instead of wrapping.
        return value == null ? 0L : value.setScale(SCALE, RoundingMode.HALF_UP).movePointRight(SCALE).longValueExact();
    }

    public static BigDecimal long2BigDecimal(long value) {
        return BigDecimal.valueOf(value, SCALE);
    }
}
