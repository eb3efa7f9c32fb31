/*
 * Checks that MainHotelProductGuestsIndexHandler writes one index row per guest of a hotel. A
 * booking file is wired to one reservation holding one hotel product with one room and two named
 * travellers. create fills the given list, and two rows are expected.
 */
package com.evtavan.xtrip.server.model.index;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.MainHotelProductGuestIndex;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.server.db.storage.model.BaseIndexData;

public class MainHotelProductGuestsIndexTest {

    /**
     * A hotel booked for two guests gives one guest row each, so either guest can be found.
     */
    @Test
    public void indexesEveryGuestOfAHotel() {
        BookingFile bookingFile = new BookingFile();
        Reservation reservation = new Reservation();
        // Links are set both ways, reservation to booking file and booking file to reservation,
        // and likewise for the product.
        reservation.setBookingFile(bookingFile);
        bookingFile.getReservations().add(reservation);
        HotelProduct hotel = new HotelProduct();
        hotel.setReservation(reservation);
        reservation.getProducts().add(hotel);
        Room room = new Room();
        // The room is given a check-in date, here the current time.
        room.setCheckInDate(new Date());
        hotel.getRooms().add(room);
        for (String name : new String[] {"Ivanov Ivan", "Petrova Anna"}) {
            Traveller traveller = new Traveller();
            traveller.setName(name);
            hotel.getTravellers().add(traveller);
        }
        List<BaseIndexData<BookingFile, MainHotelProductGuestIndex>> rows = new ArrayList<>();
        // create appends its rows to the list passed in rather than returning them.
        new MainHotelProductGuestsIndexHandler().create(EntityContainer.create(bookingFile), rows);
        assertEquals(2, rows.size());
    }
}
