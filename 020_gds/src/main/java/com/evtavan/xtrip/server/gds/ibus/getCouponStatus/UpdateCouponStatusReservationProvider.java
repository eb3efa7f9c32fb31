/*
 * Selects the reservations in the context's booking file that own at least one of the product
 * indexes being processed.
 */
package com.evtavan.xtrip.server.gds.ibus.getCouponStatus;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

public class UpdateCouponStatusReservationProvider extends BaseTargetsProvider<Reservation> {
    @Override
    public Collection<Reservation> getTargets(MessageContext ctx) throws Exception {
        Collection<ProductIndex> indexes = (Collection<ProductIndex>) ctx.getMandatoryObject(IBusGdsContextKeys.PRODUCT_INDEXES);
        // Collected into a set, so many indexes of one reservation yield it once.
        Set<String> uids = indexes.stream().map(ProductIndex::getReservationUid).collect(Collectors.toSet());
        EntityContainer<BookingFile> bfCtr = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        // Reservations keep booking-file order. Indexes whose reservation uid matches no
        // reservation are skipped.
        return  bfCtr.getEntity().getReservations()
                .stream().filter(r -> uids.contains(r.getUid())).collect(Collectors.toList());
    }

}
