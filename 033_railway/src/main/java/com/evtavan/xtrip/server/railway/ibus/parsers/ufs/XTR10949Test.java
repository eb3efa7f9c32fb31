/*
 * An end-to-end test of a UFS sale followed by its UFS refund. It feeds both files through the
 * processor and loads the refund product by system number and REFUND status. It checks the single
 * reserved seat's fare, VAT, deduction and deduction VAT, the product's fares, and the one client
 * form of payment. Finally it verifies that the sell product's seat did not pick up the deduction.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProductFop;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.railway.model.helpers.BookingDao;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class XTR10949Test extends UfsRailwayTestBase {

    @Test
    public void testUfsSellUfsRefundIurRefund() throws Exception {
        // продажа
        parseFile("testdata/XTR10949Sell.xml");
        // возврат
        parseFile("testdata/XTR10949Refund.xml");

        RailwayProduct refundProduct = BookingDao.getProduct("74316797345413", ProductStatus.REFUND);
        Assert.assertNotNull(refundProduct);
        Assert.assertEquals(1, refundProduct.getReservedSeats().size());
        ReservedSeat reservedSeat = refundProduct.getReservedSeats().get(0);
        assertBigDecimal(new BigDecimal("2424.40"), reservedSeat.getEquivalentFare());
        assertBigDecimal(BigDecimal.ZERO, reservedSeat.getEquivalentVAT());
        // The deduction lands on the refund's only seat. Its VAT is expected to be null, so no
        // deduction VAT is taken off the product VAT.
        assertBigDecimal(new BigDecimal("1212.20"), reservedSeat.getEquivalentDeduction());
        assertBigDecimal(null, reservedSeat.getEquivalentDeductionVAT());
        assertBigDecimal(new BigDecimal("2343.80"), refundProduct.getEquivalentFare());
        assertBigDecimal(new BigDecimal("2442.30"), refundProduct.getTotalEquivalentFare());
        List<RailwayProductFop> clientFops = RailwayProductHelper.getClientFops(refundProduct);
        Assert.assertEquals(1, clientFops.size());
        assertBigDecimal(new BigDecimal("2442.30"), clientFops.get(0).getAmount().getValue());

        RailwayProduct sellProduct = refundProduct.getPreviousProduct();
        Assert.assertNotNull(sellProduct);
        Assert.assertEquals(1, sellProduct.getReservedSeats().size());
        // A null deduction on the sell seat shows that writing the deduction onto the refund's
        // seat left the sale's seat untouched.
        Assert.assertNull(sellProduct.getReservedSeats().get(0).getEquivalentDeduction());
    }

    private void assertBigDecimal(BigDecimal expected, BigDecimal actual) {
        // The values are compared through MiscUtil.equals, which also accepts a null expected
        // value. Both values go into the failure message, since assertTrue alone would not show
        // them.
        Assert.assertTrue(String.format("expected: %s, actual: %s", expected, actual), MiscUtil.equals(expected, actual));
    }
}
