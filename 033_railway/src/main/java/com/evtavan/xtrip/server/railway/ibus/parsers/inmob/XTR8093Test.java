/*
 * Checks how sell, refund and MCO files for one PNR are merged into a single reservation. It also
 * checks that an MCO file alone still produces a reservation with a booking file. Files are parsed
 * in a fixed order through the inherited parseFile. Results are read back by PNR from BookingDao,
 * and private helpers search the reservation's products by system number, status or type.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.booking.railway.RailwayReferenceMCO;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.model.helpers.BookingDao;

import java.util.Collection;

import org.junit.Assert;
import org.junit.Test;

public class XTR8093Test extends InmobRailwayTestBase {

    @Test
    public void testAllFilesPnr() throws Exception {
        // The order is sell, refund, MCO, so the refund and the MCO are both applied to a
        // reservation that already exists.
        parseFile("testdata/xtr8093/inmob_online_20190422150131385-sell.xml");
        parseFile("testdata/xtr8093/inmob_online_20190422171733943-refund.xml");
        parseFile("testdata/xtr8093/inmob_online_20190422171733943-mco.xml");

        // A single reservation holding one booking file shows that all three files were merged
        // under PNR 27831495.
        Collection<Reservation> reservations = BookingDao.getReservationsByPnr("27831495", GdsName.INMOB);
        Assert.assertEquals(1L, reservations.size());
        Reservation reservation = reservations.iterator().next();
        BookingFile bookingFile = reservation.getBookingFile();
        Assert.assertNotNull(bookingFile);
        Assert.assertEquals(1L, bookingFile.getReservations().size());
        // The same system number must appear twice, once as SELL and once as REFUND, so the refund
        // is stored as an extra product and does not overwrite the sold one.
        assertHaveRailwayProduct(reservation, "72896798003811", ProductStatus.SELL);
        assertHaveRailwayProduct(reservation, "72896798003811", ProductStatus.REFUND);
        assertHaveRailwayReferenceMCO(reservation, "42890784250880");
    }

    @Test
    public void testSingleMcoPnr() throws Exception {
        // Only the MCO file is parsed here, so the reservation and booking file asserted below
        // must be created from the MCO alone.
        parseFile("testdata/xtr8093/inmob_online_20190422171733943-mco.xml");

        Collection<Reservation> reservations = BookingDao.getReservationsByPnr("27831495", GdsName.INMOB);
        Assert.assertEquals(1L, reservations.size());
        Reservation reservation = reservations.iterator().next();
        BookingFile bookingFile = reservation.getBookingFile();
        Assert.assertNotNull(bookingFile);
        Assert.assertEquals(1L, bookingFile.getReservations().size());
        assertHaveRailwayReferenceMCO(reservation, "42890784250880");
    }

    /**
     * Matches on both system number and status, which lets the caller tell the SELL and REFUND
     * copies of one ticket apart.
     */
    private void assertHaveRailwayProduct(Reservation reservation, String productNumber, ProductStatus status) {
        RailwayProduct product = RailwayProductHelper.getRailwayProductStream(reservation)
                .filter(p -> productNumber.equals(p.getSystemNumber()))
                .filter(p -> status == p.getStatus())
                .findFirst()
                .orElse(null);

        Assert.assertNotNull("Product not found with number: " + productNumber, product);
    }

    /**
     * MCOs are found among all reservation products by type, not through RailwayProductHelper, and
     * then matched on system number.
     */
    private void assertHaveRailwayReferenceMCO(Reservation reservation, String productNumber) {
        RailwayReferenceMCO product = reservation.getProducts().stream()
                .filter(p -> p instanceof RailwayReferenceMCO)
                .map(p -> (RailwayReferenceMCO)p)
                .filter(p -> productNumber.equals(p.getSystemNumber()))
                .findFirst()
                .orElse(null);

        Assert.assertNotNull("MCO not found with number: " + productNumber, product);
    }
}
