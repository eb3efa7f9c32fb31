/*
 * Picks, from the booking file in the context, the reservations that are non-null, have an online
 * SU NDC GDS account and carry exactly the configured status. These reservations are the targets
 * for the steps that follow. ProcessingBookingFilesProvider selects booking files by the same kind
 * of status parameter.
 */
package com.evtavan.xtrip.server.gds.sundc.tasks.updateReservationsTasks;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.midoffice.helper.ReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationStatus;
import com.evtavan.xtrip.common.model.gds.sundc.SuNdcGdsAccount;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * provider for SU NDC reservations with the configured status
 *
 */
public class ProcessingReservationsProvider extends BaseTargetsProvider<Reservation> {

    private ReservationStatus reservationStatus;

    @Override
    public void configure(Map<String, String> parameters) {
        // Needs a valid ReservationStatus constant name; otherwise valueOf throws
        // IllegalArgumentException.
        this.reservationStatus = ReservationStatus.valueOf(parameters.get("reservation-status"));
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<Reservation> getTargets(MessageContext ctx) {
        final EntityContainer<BookingFile> bookingCtr = (EntityContainer<BookingFile>) ctx.getMandatoryObject(IBusMidofficeContextKeys.BOOKING_FILE);
        // The null filter comes first so the account and status checks never get a null
        // reservation; the result is a list in the booking file's reservation order.
        return bookingCtr.getEntity().getReservations().stream()
                        .filter(Objects::nonNull)
                        .filter(reservation -> ReservationGdsNameInfoHelper.hasOnlineGdsAccountOfClass(reservation, SuNdcGdsAccount.class))
                        .filter(reservation -> reservation.getStatus() == reservationStatus)
                        .collect(Collectors.toList());
    }

}
