/*
 * Builds a booking file with one reservation and one ticket, each linked to its parent both ways.
 * It writes the file with XSUtil and reads the parsed document into a fresh BookingFile. The uid,
 * the numbers and the back links of the read objects are then checked.
 */
package com.evtavan.xtrip.common.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;

import org.junit.Test;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.common.xml.XSUtil;

/**
 * An entity goes to the storage as the stream XML of {@link XSUtil} and comes back through its DOM
 * reading, as the logical entity storage does.
 */
public class EntityStoredXmlTest {

    @Test
    public void bookingFileKeepsItsFieldsAndGetsItsParentsBack() throws Exception {
        BookingFile bookingFile = new BookingFile();
        bookingFile.setNumber("100001");
        Reservation reservation = new Reservation();
        reservation.setBookingFile(bookingFile);
        bookingFile.getReservations().add(reservation);
        Product ticket = new Product();
        ticket.setSystemNumber("5552400000001");
        ticket.setReservation(reservation);
        reservation.getProducts().add(ticket);

        byte[] xml = XSUtil.toByteArray(bookingFile);
        // Reading into a new instance means the checked values have to come from the XML.
        BookingFile read = new BookingFile();
        read.fromXML(DocumentBuilderHelper.parse(new ByteArrayInputStream(xml)).getDocumentElement());

        assertEquals(bookingFile.getUid(), read.getUid());
        assertEquals("100001", read.getNumber());
        Reservation readReservation = read.getReservations().get(0);
        // assertSame: the reservation's link must point at the read file itself, not at the
        // original or at another copy.
        assertSame(read, readReservation.getBookingFile());
        // The cast to Product would fail if the ticket were read back as another product class.
        Product readTicket = (Product) readReservation.getProducts().get(0);
        assertEquals("5552400000001", readTicket.getSystemNumber());
        assertSame(readReservation, readTicket.getReservation());
    }
}
