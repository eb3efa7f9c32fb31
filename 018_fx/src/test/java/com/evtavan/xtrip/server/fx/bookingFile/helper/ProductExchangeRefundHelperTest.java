/*
 * Checks that updateFare lowers a fare's equivalent amount by the share of the base fare that was
 * already used.
 */
package com.evtavan.xtrip.server.fx.bookingFile.helper;

import com.evtavan.xtrip.common.fx.rpc.ProductExchangeRefundProperties;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.system.Money;

import java.math.BigDecimal;

import org.junit.Assert;
import org.junit.Test;

public class ProductExchangeRefundHelperTest {

    @Test
    public void usedBaseFareReducesEquivalentFare() {
        Product product = new Product();
        ProductFare fare = new ProductFare();
        Money baseFare = new Money();
        baseFare.setValue(new BigDecimal("100"));
        baseFare.setCurrency("USD");
        fare.setBaseFare(baseFare);
        fare.setEquivalentFare(new BigDecimal("6000"));
        product.getFares().add(fare);
        ProductExchangeRefundProperties properties = new ProductExchangeRefundProperties();
        // 20 used of a base fare of 100 is 20 percent, so the equivalent fare of 6000 should drop
        // by 1200 to 4800.
        properties.setUsedBaseFare(new BigDecimal("20"));

        ProductExchangeRefundHelper.updateFare(product, properties);

        // compareTo compares values only, so a result such as 4800.00 still equals 4800, which
        // equals would reject.
        Assert.assertEquals(0, new BigDecimal("4800").compareTo(AirProductHelper.getEquivalentFare(product)));
    }
}
