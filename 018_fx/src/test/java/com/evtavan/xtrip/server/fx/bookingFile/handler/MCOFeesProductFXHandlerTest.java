/*
 * Checks that voiding an MCO fee already in REFUND status gives a non-empty result and leaves the
 * fee's status unchanged.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.model.booking.MCOFees;
import com.evtavan.xtrip.common.model.booking.ProductStatus;

import org.junit.Assert;
import org.junit.Test;

public class MCOFeesProductFXHandlerTest {

    @Test
    public void refundedFeeIsNotVoided() {
        MCOFees fees = new MCOFees();
        fees.setStatus(ProductStatus.REFUND);

        Assert.assertFalse(new MCOFeesProductFXHandler().voidProduct(fees).isEmpty());
        // The status is read after the call, so voidProduct must not switch a refunded fee to
        // another status.
        Assert.assertEquals(ProductStatus.REFUND, fees.getStatus());
    }
}
