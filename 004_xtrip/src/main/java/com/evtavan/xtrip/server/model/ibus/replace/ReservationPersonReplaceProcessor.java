/*
 * Replaces a reservation's booking agent reference when it equals one of the persons to be found,
 * and adds the reservation's booking file to the changed collection when that happens. process
 * pulls the search wrappers, the replacement, the reservation and the changed-file collection from
 * the context, clears the updated flag, runs the list overload of replace, then checks the flag.
 * Each old value is compared in order against the current booking agent, which the per-value
 * overload overwrites while setting the flag.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.PersonWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ReservationPersonReplaceProcessor extends BaseProcessor {

    /**
     * Set on a replacement and cleared at the start of each call, so it reflects only the current
     * reservation.
     */
    private boolean updated;

    @Override
    public void process(MessageContext context) throws Exception {
        List<PersonWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        // Unwraps each wrapper to its person reference, since the booking agent is compared
        // against references, not wrappers.
        List<EntityReference<Person>> findWhat = findWhatWrappers.stream().map(PersonWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Person> replaceWith = context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        Reservation reservation = context.getMandatoryObject(IBusBookingContextKeys.RESERVATION);
        Collection<BookingFile> changedBookingFiles = context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES);
        // A stale true left from the previous call would add an unchanged booking file.
        updated = false;
        replace(reservation, findWhat, replaceWith);
        if (updated) {
            changedBookingFiles.add(reservation.getBookingFile());
        }

    }

    private void replace(Reservation reservation, List<EntityReference<Person>> oldValues, EntityReference<Person> newValue) {
        for (EntityReference<Person> oldValue : oldValues) {
            replace(reservation, oldValue, newValue);
        }
    }

    private void replace(Reservation reservation, EntityReference<Person> oldValue, EntityReference<Person> newValue) {
        // After a match the booking agent holds the new value, so later old values only match if
        // they equal the replacement.
        if (oldValue.equals(reservation.getBookingAgent())) {
            reservation.setBookingAgent(newValue);
            updated = true;
        }
    }

}
