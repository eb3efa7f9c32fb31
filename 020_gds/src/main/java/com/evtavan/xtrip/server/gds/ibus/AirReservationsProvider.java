/*
 * Picks out the reservations of the context's booking file that hold at least one air product,
 * meaning a product that is an instance of Product. The reservations keep the booking file's
 * order.
 */
package com.evtavan.xtrip.server.gds.ibus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Возвращает коллекцию всех бронирований букинг-файла, содержащий авиа-продукты.
 * Требуемые входящие данные:<ul>
 *     <li>BOOKING_FILE - букинг-файл, из которого получаем продукты</li>
 */
public class AirReservationsProvider extends BaseTargetsProvider<Reservation> {
    @Override
    public Collection<Reservation> getTargets(final MessageContext ctx) throws Exception {
        EntityContainer<BookingFile> bookingCtr = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        List<Reservation> reservations = new ArrayList<>();
        for (Reservation reservation : bookingCtr.getEntity().getReservations()) {
            for (BaseProduct bp : reservation.getProducts()) {
                // The break stops scanning at the first air product, so a reservation is added at
                // most once; products [other, air, air] add it once, at the second element.
                if (bp instanceof Product) {
                    reservations.add(reservation);
                    break;
                }
            }
        }
        // The result is an empty list, not null, when no reservation has an air product.
        return reservations;
    }
}
