/*
 * Checks that HotelsHelper.convert carries a reservation's notes and remarks into the query item's
 * remark list. The product has one empty room and a reservation with the note "Late arrival" and
 * one remark with qualifier "1". The test expects two remarks: first the note as a COMMENT, then
 * the remark, with its qualifier as id.
 */
package com.evtavan.xtrip.server.hotels2.ibus.helpers;

import static org.junit.Assert.assertEquals;

import com.evtavan.hotels.web.ws.RemarkType;
import com.evtavan.hotels.web.ws.ReservationQueryItem;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationRemark;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;

import org.junit.Test;

/**
 * A hotel product converted to an item of a pricing or reservation query.
 */
public class HotelsHelperTest {

    /**
     * The reservation's notes and remarks are sent as the item's remarks.
     */
    @Test
    public void notesAndRemarksAreSentWithTheItem() {
        Reservation reservation = new Reservation();
        reservation.setNotes("Late arrival");
        ReservationRemark remark = new ReservationRemark();
        remark.setQualifier("1");
        remark.setRemarkText("Quiet room");
        reservation.getReservationRemarks().add(remark);
        HotelProduct product = new HotelProduct();
        product.setReservation(reservation);
        // Apart from its reservation, the product holds only this one empty room.
        product.getRooms().add(new Room());

        ReservationQueryItem item = HotelsHelper.convert(product, 0);

        assertEquals(2, item.getRemarks().getRemark().size());
        assertEquals(RemarkType.COMMENT, item.getRemarks().getRemark().get(0).getType());
        assertEquals("1", item.getRemarks().getRemark().get(1).getId());
    }
}
