/*
 * Checks the amounts the UFS parser stores on railway products, first for a single sale and then
 * for sales followed by refunds of two tickets under one PNR. Each test parses files through the
 * inherited parseFile. testProduct then finds the single reservation for the PNR, picks one
 * product by system number and status, and compares segment, reserved-seat, product, service,
 * penalty and total amounts. A sale and the refund of the same ticket exist as separate products
 * with the same system number, which is why status is part of the lookup.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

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

public class XTR8395Test extends UfsRailwayTestBase {


    @Test
    public void testSell() throws Exception {
        // A lone sale: the expected total 1070.70 is the equivalent fare 924.80 plus the service
        // fare 145.90, and the total VAT 24.32 is just the service VAT, because the fare VAT is
        // zero.
        parseFile("testdata/74546860021475-sell.xml");
        // The equivalent fare 924.80 is the segment fare 543 plus the reserved-seat fare 381.80,
        // and penalty and penalty VAT are passed as null for a sale.
        testProduct("125361961", "74546860021475", ProductStatus.SELL, new BigDecimal("543"),
                BigDecimal.ZERO, new BigDecimal("381.80"), BigDecimal.ZERO, new BigDecimal("924.80"), BigDecimal.ZERO,
                new BigDecimal("145.90"), new BigDecimal("24.32"), null, null, new BigDecimal("1070.70"),
                new BigDecimal("24.32"));
    }


    @Test
    public void testSellAndRefund1() throws Exception {
        // Both tickets are sold and refunded, and each sell product must still match the testSell
        // expectations exactly after its refund is parsed.
        parseFile("testdata/74546860021464-sell.xml");
        parseFile("testdata/74546860021464-refund.xml");
        parseFile("testdata/74546860021475-sell.xml");
        parseFile("testdata/74546860021475-refund.xml");
        testProduct("125361961", "74546860021475", ProductStatus.SELL, new BigDecimal("543"),
                BigDecimal.ZERO, new BigDecimal("381.80"), BigDecimal.ZERO, new BigDecimal("924.80"), BigDecimal.ZERO,
                new BigDecimal("145.90"), new BigDecimal("24.32"), null, null, new BigDecimal("1070.70"),
                new BigDecimal("24.32"));
        // For the refund, the penalty 203.50 comes off the total (1070.70 - 203.50 = 867.20), and
        // the penalty VAT makes the total VAT negative (24.32 - 33.92 = -9.60).
        testProduct("125361961", "74546860021475", ProductStatus.REFUND, new BigDecimal("543"),
                BigDecimal.ZERO, new BigDecimal("381.80"), BigDecimal.ZERO, new BigDecimal("924.80"), BigDecimal.ZERO,
                new BigDecimal("145.90"), new BigDecimal("24.32"), new BigDecimal("203.50"),  new BigDecimal("33.92"),
                new BigDecimal("867.20"), new BigDecimal("-9.60"));
        // The other ticket has identical amounts, so the same expectations apply to both system
        // numbers.
        testProduct("125361961", "74546860021464", ProductStatus.SELL, new BigDecimal("543"),
                BigDecimal.ZERO, new BigDecimal("381.80"), BigDecimal.ZERO, new BigDecimal("924.80"), BigDecimal.ZERO,
                new BigDecimal("145.90"), new BigDecimal("24.32"), null, null, new BigDecimal("1070.70"),
                new BigDecimal("24.32"));
        testProduct("125361961", "74546860021464", ProductStatus.REFUND, new BigDecimal("543"),
                BigDecimal.ZERO, new BigDecimal("381.80"), BigDecimal.ZERO, new BigDecimal("924.80"), BigDecimal.ZERO,
                new BigDecimal("145.90"), new BigDecimal("24.32"), new BigDecimal("203.50"),  new BigDecimal("33.92"),
                new BigDecimal("867.20"), new BigDecimal("-9.60"));
    }

    /**
     * Expected values are positional. The segment fare is checked both as the fare value in RUB
     * and as the equivalent fare, and the same holds for the reserved seat, so the two must be
     * equal in this data.
     */
    private void testProduct(String pnr, String number, ProductStatus status, BigDecimal segmentFare,
                             BigDecimal segmentVat, BigDecimal reservedSeatFare, BigDecimal reservedSeatVat,
                             BigDecimal equivalentFare, BigDecimal equivalentVat, BigDecimal serviceFare,
                             BigDecimal serviceVat, BigDecimal penaltyFare, BigDecimal penaltyVat,
                             BigDecimal totalEquivalentFare, BigDecimal totalEquivalentVat) throws Exception {
        Collection<Reservation> reservationsByPnr = BookingDao.getReservationsByPnr(pnr, GdsName.UFS);
        // Every file for the PNR must end up in exactly one reservation found under the UFS GDS
        // name.
        Assert.assertEquals(1, reservationsByPnr.size());
        Reservation reservation = reservationsByPnr.iterator().next();
        // Products are filtered by both system number and status, and a missing match becomes null
        // through orElse, which the next assertion reports.
        RailwayProduct product = RailwayProductHelper.getRailwayProductStream(reservation)
                .filter(p -> number.equals(p.getSystemNumber()))
                .filter(p -> status == p.getStatus())
                .findFirst().orElse(null);
        Assert.assertNotNull(product);
        Assert.assertEquals(1, product.getSegments().size());
        RailwaySegment railwaySegment = product.getSegments().get(0);
        Assert.assertNotNull(railwaySegment.getFare());
        assertBigDecimals(segmentFare, railwaySegment.getFare().getValue());
        Assert.assertEquals("RUB", railwaySegment.getFare().getCurrency());
        assertBigDecimals(segmentFare, railwaySegment.getEquivalentFare());
        assertBigDecimals(segmentVat, railwaySegment.getEquivalentVAT());

        Assert.assertEquals(1, product.getReservedSeats().size());
        ReservedSeat reservedSeat = product.getReservedSeats().get(0);
        Assert.assertNotNull(reservedSeat.getFare());
        assertBigDecimals(reservedSeatFare, reservedSeat.getFare().getValue());
        Assert.assertEquals("RUB", reservedSeat.getFare().getCurrency());
        assertBigDecimals(reservedSeatFare, reservedSeat.getEquivalentFare());
        assertBigDecimals(reservedSeatVat, reservedSeat.getEquivalentVAT());

        assertBigDecimals(equivalentFare, product.getEquivalentFare());
        assertBigDecimals(equivalentVat, product.getEquivalentVAT());
        assertBigDecimals(serviceFare, product.getServiceFare());
        assertBigDecimals(serviceVat, product.getServiceVAT());
        assertBigDecimals(penaltyFare, product.getPenalty());
        assertBigDecimals(penaltyVat, product.getPenaltyVAT());
        assertBigDecimals(totalEquivalentFare, product.getTotalEquivalentFare());
        assertBigDecimals(totalEquivalentVat, product.getTotalEquivalentVAT());
    }

    private void assertBigDecimals(BigDecimal expected, BigDecimal actual) {
        // The message prints both values, so a failure shows which amount differs.
        Assert.assertTrue("Expected: " + expected + ", actual: " + actual, MiscUtil.equals(expected, actual));
    }
}
