/*
 * For one booking file index, resolves the booking file and returns only its reservations whose
 * online GDS account reference is typed as a Sabre account.
 */
package com.evtavan.xtrip.server.gds.sabre.queue.task;

import com.evtavan.xtrip.common.gds.model.BaseGdsAccount;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndex;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.server.ibus.components.BaseTargetsProvider;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.stream.Collectors;

public class SabreQueueTaskReservationsProvider extends BaseTargetsProvider<Reservation> {
    public Collection<Reservation> getTargets(MessageContext ctx) throws Exception {
        // Expects the current index under this literal key, and getMandatoryObject is used to
        // fetch it.
        BookingFileIndex idx=(BookingFileIndex) ctx.getMandatoryObject("BOOKING_FILE_INDEX");
        EntityContainer<BookingFile> ctr=EntityStorage.get().resolve(idx.getSource());
        // Filtering keeps the booking file's own order. A file with no Sabre reservation gives an
        // empty list.
        return ctr.getEntity().getReservations().stream().filter(r->{
            EntityReference<? extends BaseGdsAccount> onlineGdsAccount = r.getGdsNameInfo().getOnlineGdsAccount();
            // Compares the exact class with equals, so a subclass of SabreGdsAccount does not
            // match. A null reference is dropped first.
            return onlineGdsAccount != null && SabreGdsAccount.class.equals(onlineGdsAccount.getType());
        }).collect(Collectors.toList());
    }
}
