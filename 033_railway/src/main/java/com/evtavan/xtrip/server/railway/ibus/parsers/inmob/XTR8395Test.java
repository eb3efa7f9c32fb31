/*
 * Checks the money figures the parser stores for a railway product, segment by segment and in
 * total, after a sale and after a refund. Each test parses XML through the inherited parseFile. It
 * then calls testProduct, which finds the product by PNR, system number and status. testProduct
 * compares every fare, VAT, service, penalty and total field with MiscUtil.equals through
 * assertBigDecimals.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwaySegment;
import com.evtavan.xtrip.common.model.booking.railway.ReservedSeat;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.model.helpers.BookingDao;

import java.math.BigDecimal;
import java.util.Collection;

import org.junit.Assert;
import org.junit.Test;

public class XTR8395Test extends InmobRailwayTestBase {

    @Test
    public void testSell() throws Exception {
        parseFile("testdata/xtr8395/74596859749816-sell.xml");

        // The expected values add up as follows: segment 2960.10 plus reserved seat 1566 gives an
        // equivalent fare of 4526.10, and adding service 145.90 gives a total of 4672. The fare
        // VAT is zero, so the total VAT of 24.32 equals the service VAT, and a null penalty is
        // expected on a sale.
        testProduct("33502473", "74596859749816", ProductStatus.SELL,
                new BigDecimal("2960.10"), BigDecimal.ZERO,
                new BigDecimal("1566"), BigDecimal.ZERO,
                new BigDecimal("4526.10"), BigDecimal.ZERO,
                new BigDecimal("145.90"), new BigDecimal("24.32"),
                null, null,
                new BigDecimal("4672"), new BigDecimal("24.32"));
    }

    @Test
    public void testSellAndRefund() throws Exception {
        parseFile("testdata/xtr8395/74496856296392-sell.xml");
        parseFile("testdata/xtr8395/74496856296392-refund.xml");

        // After the refund file is parsed, the SELL product must still carry its original figures:
        // 1422.30 plus 1476.90 gives 2899.20, and adding service 220.00 gives 3119.20.
        testProduct("33222381", "74496856296392", ProductStatus.SELL,
                new BigDecimal("1422.30"), BigDecimal.ZERO,
                new BigDecimal("1476.90"), BigDecimal.ZERO,
                new BigDecimal("2899.20"), BigDecimal.ZERO,
                new BigDecimal("220.00"), new BigDecimal("36.67"),
                null, null,
                new BigDecimal("3119.20"), new BigDecimal("36.67"));
        // The refund keeps the sale's fare and service figures but subtracts the penalty: 3119.20
        // minus 203.50 gives 2915.70, and VAT 36.67 minus 33.92 gives 2.75.
        testProduct("33222381", "74496856296392", ProductStatus.REFUND,
                new BigDecimal("1422.30"), BigDecimal.ZERO,
                new BigDecimal("1476.90"), BigDecimal.ZERO,
                new BigDecimal("2899.20"), BigDecimal.ZERO,
                new BigDecimal("220.00"), new BigDecimal("36.67"),
                new BigDecimal("203.50"), new BigDecimal("33.92"),
                new BigDecimal("2915.70"), new BigDecimal("2.75"));
    }

    /**
     * Expects exactly one segment and one reserved seat. Each must have a RUB fare whose value
     * matches its equivalent fare. A null expected penalty means the product's penalty fields must
     * compare equal to null under MiscUtil.equals.
     */
    private void testProduct(String pnr, String number, ProductStatus status,
                             BigDecimal segmentFare,
                             BigDecimal segmentVat,
                             BigDecimal reservedSeatFare,
                             BigDecimal reservedSeatVat,
                             BigDecimal equivalentFare,
                             BigDecimal equivalentVat,
                             BigDecimal serviceFare,
                             BigDecimal serviceVat,
                             BigDecimal penaltyFare,
                             BigDecimal penaltyVat,
                             BigDecimal totalEquivalentFare,
                             BigDecimal totalEquivalentVat) throws Exception {
        Collection<Reservation> reservationsByPnr = BookingDao.getReservationsByPnr(pnr, GdsName.INMOB);
        Assert.assertEquals(1L, reservationsByPnr.size());
        Reservation reservation = reservationsByPnr.iterator().next();

        // Filtering on status as well as number is needed, because after a refund the same system
        // number exists as both SELL and REFUND.
        RailwayProduct product = RailwayProductHelper.getRailwayProductStream(reservation)
                .filter(p -> number.equals(p.getSystemNumber()))
                .filter(p -> status == p.getStatus())
                .findFirst()
                .orElse(null);

        Assert.assertNotNull(product);

        Assert.assertEquals(1L, product.getSegments().size());
        RailwaySegment railwaySegment = product.getSegments().get(0);
        Assert.assertNotNull(railwaySegment.getFare());
        assertBigDecimals(segmentFare, railwaySegment.getFare().getValue());
        Assert.assertEquals("RUB", railwaySegment.getFare().getCurrency());
        // The segment's equivalent fare is checked against the same expected value as its RUB
        // fare, so no conversion is expected for these files.
        assertBigDecimals(segmentFare, railwaySegment.getEquivalentFare());
        assertBigDecimals(segmentVat, railwaySegment.getEquivalentVAT());

        Assert.assertEquals(1L, product.getReservedSeats().size());
        ReservedSeat reservedSeat = product.getReservedSeats().get(0);
        Assert.assertNotNull(reservedSeat.getFare());
        assertBigDecimals(reservedSeatFare, reservedSeat.getFare().getValue());
        Assert.assertEquals("RUB", reservedSeat.getFare().getCurrency());
        assertBigDecimals(reservedSeatFare, reservedSeat.getEquivalentFare());
        assertBigDecimals(reservedSeatVat, reservedSeat.getEquivalentVAT());

        // Product-level equivalent fare and VAT are the sums of the segment and reserved seat
        // figures asserted above.
        assertBigDecimals(equivalentFare, product.getEquivalentFare());
        assertBigDecimals(equivalentVat, product.getEquivalentVAT());

        assertBigDecimals(serviceFare, product.getServiceFare());
        assertBigDecimals(serviceVat, product.getServiceVAT());

        assertBigDecimals(penaltyFare, product.getPenalty());
        assertBigDecimals(penaltyVat, product.getPenaltyVAT());

        // The total comes last and is the equivalent fare plus service, minus any penalty, as
        // traced in the callers' values.
        assertBigDecimals(totalEquivalentFare, product.getTotalEquivalentFare());
        assertBigDecimals(totalEquivalentVat, product.getTotalEquivalentVAT());
    }

    /**
     * Comparison goes through MiscUtil.equals, and the message prints both values, so a failure
     * shows the mismatch.
     */
    private void assertBigDecimals(BigDecimal expected, BigDecimal actual) {
        Assert.assertTrue("Expected: " + expected + ", actual: " + actual, MiscUtil.equals(expected, actual));
    }
}
