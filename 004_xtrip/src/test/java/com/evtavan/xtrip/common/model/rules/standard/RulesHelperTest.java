/*
 * Checks that MATH rounding to V_1 turns 2.5 into 3; assertEquals uses BigDecimal.equals, so a
 * result of 3.0, with scale one, would fail.
 */
package com.evtavan.xtrip.common.model.rules.standard;

import com.evtavan.xtrip.common.model.booking.commission.RoundingMode;
import com.evtavan.xtrip.common.model.booking.commission.RoundingValue;
import java.math.BigDecimal;
import org.junit.Assert;
import org.junit.Test;

public class RulesHelperTest {

    @Test
    public void mathRoundingRoundsHalfUp() {
        Assert.assertEquals(new BigDecimal("3"), RulesHelper.roundDouble(new BigDecimal("2.5"), RoundingMode.MATH, RoundingValue.V_1));
    }
}
