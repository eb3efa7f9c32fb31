/*
 * Tests that parsing an exchange document merges into a booking product imported first, within the
 * one reservation found by PNR. The sell case expects a single product that changes status from
 * BOOKING to SELL but keeps its uid and passenger uids. The refund case expects the booked
 * product, now SELL with a FAKE ticket type, followed by a linked REFUND product.
 * importBookingFile seeds storage from an XML resource before each parse.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.inmob;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.railway.RailwayProduct;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.util.IoUtil;
import com.evtavan.xtrip.common.xml.XUtil;
import com.evtavan.xtrip.server.model.helpers.BookingDao;

import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

/**
 * Продукт объединение продукта продажи и возврата под одним bookingId
 */
public class XTR10329Test extends InmobRailwayTestBase {
    @Test
    public void testSell() throws Exception {
        importBookingFile("testdata/xtr10329/SellBookingProduct.xml");
        Collection<Reservation> reservations = BookingDao.getReservationsByPnr("62856089", GdsName.INMOB);
        Reservation reservation = reservations.iterator().next();
        RailwayProduct product = (RailwayProduct) reservation.getProducts().get(0);
        assertEquals(ProductStatus.BOOKING, product.getStatus());
        String productUid = product.getUid();
        // Passenger uids are compared as sets, so order does not matter, but every uid must
        // survive the parse.
        Set<String> passengersUids = product.getPassengers().stream().map(BaseIdentity::getUid).collect(Collectors.toSet());

        parseFile("testdata/xtr10329/SellExchangeDoc.xml");
        reservations = BookingDao.getReservationsByPnr("62856089", GdsName.INMOB);
        assertEquals(1, reservations.size());
        reservation = reservations.iterator().next();
        // One product, not two, shows the parsed product replaced the booked one rather than being
        // added beside it.
        assertEquals(1, reservation.getProducts().size());
        product = (RailwayProduct) reservation.getProducts().get(0);
        assertEquals(ProductStatus.SELL, product.getStatus());
        assertEquals(productUid, product.getUid());
        assertEquals(passengersUids, product.getPassengers().stream().map(BaseIdentity::getUid).collect(Collectors.toSet()));
    }

    @Test
    public void testRefund() throws Exception {
        importBookingFile("testdata/xtr10329/RefundBookingProduct.xml");
        Collection<Reservation> reservations = BookingDao.getReservationsByPnr("63228644", GdsName.INMOB);
        Reservation reservation = reservations.iterator().next();
        RailwayProduct product = (RailwayProduct) reservation.getProducts().get(0);
        assertEquals(ProductStatus.BOOKING, product.getStatus());
        String productUid = product.getUid();
        Set<String> passengersUids = product.getPassengers().stream().map(BaseIdentity::getUid).collect(Collectors.toSet());

        parseFile("testdata/xtr10329/RefundExchangeDoc.xml");
        reservations = BookingDao.getReservationsByPnr("63228644", GdsName.INMOB);
        assertEquals(1, reservations.size());
        reservation = reservations.iterator().next();
        // Two products: the one that was booked and the refund product added by the parse.
        assertEquals(2, reservation.getProducts().size());

        product = (RailwayProduct) reservation.getProducts().get(0);
        assertEquals(ProductStatus.SELL, product.getStatus());
        assertEquals(TicketType.FAKE, product.getTicketType());
        // The first product still carries the booking's uid and passenger uids although its status
        // is now SELL.
        assertEquals(productUid, product.getUid());
        assertEquals(passengersUids, product.getPassengers().stream().map(BaseIdentity::getUid).collect(Collectors.toSet()));


        RailwayProduct product2 = (RailwayProduct) reservation.getProducts().get(1);
        assertEquals(ProductStatus.REFUND, product2.getStatus());
        // The products must link both ways: the refund points back to the sale, and the sale
        // points forward to the refund.
        assertEquals(product, product2.getPreviousProduct());
        assertEquals(product2, product.getNextProduct());
    }

    /**
     * Resolves the path relative to this class's package, reads the whole file, deserializes it
     * into a container of booking files and saves it through EntityStorage, so BookingDao can then
     * find the reservation by PNR.
     */
    private void importBookingFile(String path) throws Exception {
        URL url = getClass().getResource(path);
        File file = IoUtil.url2file(url);
        byte[] data = IoUtil.readFileToByteArray(file);
        EntityContainer<BookingFile> container = XUtil.deserialize(data);
        EntityStorage.get().save(container, true);
    }
}
