/*
 * Checks the VAT figures and the vendor VAT breakdown the parser stores for a sold product and for
 * its refund. Each test parses files through the inherited parseFile and calls testProductVat with
 * the expected values as strings. testProductVat compares the product's VAT fields, the component
 * sums by basis type and each component's rate against its sum.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.VatBasisType;
import com.evtavan.xtrip.common.model.booking.VatComponent;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.BookingDao;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class XTR8849Test extends InmobRailwayTestBase {

    @Test
    public void testSellVat() throws Exception {
        parseFile("testdata/xtr8849/77996966120070.xml");

        // This sale has zero fare and service VAT and no penalty, so its total VAT is also zero.
        testProductVat("42037535", "77996966120070", ProductStatus.SELL,
                "0",
                "0",
                null,
                "0");
    }

    @Test
    public void testRefundVat() throws Exception {
        // This reuses the sell and refund files from the xtr8093 test data, checking the state
        // after each parse in turn.
        parseFile("testdata/xtr8093/inmob_online_20190422150131385-sell.xml");

        testProductVat("27831495", "72896798003811", ProductStatus.SELL,
                "0",
                "94.83",
                null,
                "94.83");

        parseFile("testdata/xtr8093/inmob_online_20190422171733943-refund.xml");
        // Total VAT after the refund is the service VAT minus the penalty VAT: 94.83 minus 33.92
        // gives 60.91.
        testProductVat("27831495", "72896798003811", ProductStatus.REFUND,
                "0",
                "94.83",
                "33.92",
                "60.91");
    }

    /**
     * Expected amounts are passed as strings, and null stands for an absent value. The product is
     * matched on PNR, number and status, so the SELL and REFUND copies are checked separately.
     */
    private void testProductVat(String pnr, String productNumber, ProductStatus status,
                                String fareVat,
                                String serviceVat,
                                String penaltyVat,
                                String totalVat) throws Exception {
        Collection<Reservation> reservationsByPnr = BookingDao.getReservationsByPnr(pnr, GdsName.INMOB);
        Assert.assertEquals(1L, reservationsByPnr.size());
        Reservation reservation = reservationsByPnr.iterator().next();

        RailwayProduct product = RailwayProductHelper.getRailwayProductStream(reservation)
                .filter(p -> productNumber.equals(p.getSystemNumber()))
                .filter(p -> status == p.getStatus())
                .findFirst()
                .orElse(null);

        Assert.assertNotNull(product);

        assertBigDecimals(fareVat, product.getEquivalentVAT());
        assertBigDecimals(serviceVat, product.getServiceVAT());
        assertBigDecimals(penaltyVat, product.getPenaltyVAT());
        assertBigDecimals(totalVat, product.getTotalEquivalentVAT());

        // A refund adds a PENALTY component, making three components instead of two. Its sum must
        // equal the product's penalty VAT.
        if (status == ProductStatus.REFUND) {
            Assert.assertEquals(3L, product.getVendorVatDetalization().getComponents().size());
            assertBigDecimals(penaltyVat, getComponent(product.getVendorVatDetalization().getComponents(), VatBasisType.PENALTY).getSum());
        } else {
            Assert.assertEquals(2L, product.getVendorVatDetalization().getComponents().size());
        }
        assertBigDecimals(fareVat, getComponent(product.getVendorVatDetalization().getComponents(), VatBasisType.FARE).getSum());
        assertBigDecimals(serviceVat, getComponent(product.getVendorVatDetalization().getComponents(), VatBasisType.SERVICE).getSum());

        // The product must be flagged not to recalculate VAT, and its vendor breakdown must be
        // marked as detalized.
        Assert.assertTrue(product.isDontRecalculateVAT());
        Assert.assertTrue(product.getVendorVatDetalization().isDetalized());
        // Each component's rate must agree with its sum. A null sum needs a null rate, a zero sum
        // needs a rate of 0.0, and any other sum needs a non-null rate that is not 0.0.
        for (VatComponent component : product.getVendorVatDetalization().getComponents()) {
            if (component.getSum() != null) {
                Assert.assertNotNull(component.getRate());
                if (MiscUtil.equals(BigDecimal.ZERO, component.getSum())) {
                    Assert.assertEquals(Double.valueOf(0.0), component.getRate());
                } else {
                    Assert.assertNotEquals(0.0d, component.getRate());
                }
            } else {
                Assert.assertNull(component.getRate());
            }
        }
    }

    private void assertBigDecimals(String expected, BigDecimal actual) {
        // A null expected string becomes a null BigDecimal and is then compared through
        // MiscUtil.equals.
        BigDecimal expectedBigDecimal = expected != null ? new BigDecimal(expected) : null;
        Assert.assertTrue("Expected: " + expectedBigDecimal + ", actual: " + actual, MiscUtil.equals(expectedBigDecimal, actual));
    }

    /**
     * Returns the first component whose basis types include the requested type. It throws a
     * RuntimeException when there is none.
     */
    private VatComponent getComponent(List<VatComponent> vatComponents, VatBasisType vatBasisType) {
        return vatComponents.stream()
                .filter(c -> c.getBasisTypes().contains(vatBasisType))
                .findFirst()
                .orElseThrow(() -> new RuntimeException("VAT component not found for type " + vatBasisType));
    }
}
