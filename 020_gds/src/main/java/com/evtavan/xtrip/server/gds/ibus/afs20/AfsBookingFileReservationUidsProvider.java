/*
 * Collects the uids of the booking file's reservations that contain at least one product listed in
 * AFS_PRODUCT_UIDS_TO_UPDATE and returns them as targets.
 */
package com.evtavan.xtrip.server.gds.ibus.afs20;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class AfsBookingFileReservationUidsProvider extends BaseTargetsProvider<String> {

    @Override
    public Collection<String> getTargets(MessageContext ctx) throws Exception {

        EntityContainer<BookingFile> bfCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        Collection<String> productUids = ctx.getMandatoryObject(IBusGdsContextKeys.AFS_PRODUCT_UIDS_TO_UPDATE);

        // The set removes duplicate reservation uids, so the result does not keep the booking
        // file's order.
        Set<String> result = new HashSet<>();
        for (Reservation reservation : bfCtr.getEntity().getReservations()) {
            // findAny stops at the first listed product. For example, with listed uids {p2} and
            // reservations R1 [p1, p2] and R2 [p3], only R1's uid is added.
            if (reservation.getProducts().stream()
                    .filter(bp -> productUids.contains(bp.getUid())).findAny().isPresent()) {
                result.add(reservation.getUid());
            }
        }

        return result;
    }
}
