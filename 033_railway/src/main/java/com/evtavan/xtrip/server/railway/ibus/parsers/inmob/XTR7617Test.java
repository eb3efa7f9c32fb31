/*
 * Checks that parsing two ticket files for the same PNR merges both products into one reservation,
 * rather than creating a second reservation or booking file. Each test feeds XML files through the
 * inherited parseFile. It then loads the stored reservations by PNR through BookingDao and asserts
 * on what the parser persisted.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.railway.model.helpers.RailwayProductHelper;
import com.evtavan.xtrip.server.model.helpers.BookingDao;

import java.util.Collection;

import org.junit.Assert;
import org.junit.Test;

public class XTR7617Test extends InmobRailwayTestBase {

    @Test
    public void testPnr() throws Exception {
        // Both files must be parsed before the lookup, because the assertions below expect the
        // second file's product to join the reservation made by the first.
        parseFile("testdata/xtr7617/70840802213031.xml");
        parseFile("testdata/xtr7617/70890802213042.xml");
        // Exactly one reservation for this PNR means the second file was attached to the existing
        // reservation and was not stored as a new one.
        Collection<Reservation> reservations = BookingDao.getReservationsByPnr("23197043", GdsName.INMOB);
        Assert.assertEquals(1L, reservations.size());
        Reservation reservation = reservations.iterator().next();
        BookingFile bookingFile = reservation.getBookingFile();
        Assert.assertNotNull(bookingFile);
        Assert.assertEquals(1L, bookingFile.getReservations().size());
        assertHaveProduct(reservation, "70840802213031");
        assertHaveProduct(reservation, "70890802213042");
    }

    /**
     * Fails when no railway product in the reservation has this system number; status is not
     * checked, so any product with the number passes.
     */
    private void assertHaveProduct(Reservation reservation, String productNumber) {
        RailwayProduct product = RailwayProductHelper.getRailwayProductStream(reservation)
                .filter(p -> productNumber.equals(p.getSystemNumber()))
                .findFirst()
                .orElse(null);

        Assert.assertNotNull("Product not found with number: " + productNumber, product);
    }
}
