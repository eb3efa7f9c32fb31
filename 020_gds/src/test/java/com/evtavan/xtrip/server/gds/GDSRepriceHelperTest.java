/*
 * Checks that repricing to the same fare written with another scale, 100 against 100.00, gives no
 * messages and keeps the contract rules flag set.
 */
package com.evtavan.xtrip.server.gds;

import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.system.Message;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class GDSRepriceHelperTest {

    @Test
    public void sameFareWithOtherScaleIsNoPriceChange() throws Exception {
        Product product = new Product();
        product.getFares().add(fare("100"));
        product.setContractRulesApplied(true);
        List<Message> messages = new ArrayList<>();

        // The reprice step adds the new fare "100.00" to the product beside the original fare
        // "100".
        GDSRepriceHelper.updateAndCheckProductPrices(product, prod -> prod.getFares().add(fare("100.00")), messages);

        Assert.assertTrue(messages.isEmpty());
        Assert.assertTrue(product.isContractRulesApplied());
    }

    private static ProductFare fare(String equivalentFare) {
        ProductFare fare = new ProductFare();
        // A BigDecimal made from a string keeps its scale: "100" has scale 0 and "100.00" has
        // scale 2, so only a value comparison treats them as equal.
        fare.setEquivalentFare(new BigDecimal(equivalentFare));
        return fare;
    }
}
