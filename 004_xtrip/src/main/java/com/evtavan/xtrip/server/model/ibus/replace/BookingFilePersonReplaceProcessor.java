/*
 * Replaces person references on one booking file: the customer's profile and the passenger of each
 * traveller are overwritten when they equal any reference from FIND_WHAT. process clears the
 * updated flag and unwraps the search list. It applies each search value in order through the
 * overloaded replace methods, then adds the file to CHANGED_BOOKING_FILES only when at least one
 * field changed.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.PersonWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class BookingFilePersonReplaceProcessor extends BaseProcessor {

    /**
     * This flag is cleared at the start of every call, and calls are serialised so that concurrent
     * messages do not share it.
     */
    private boolean updated;

    @Override
    public synchronized void process(MessageContext context) throws Exception {
        updated = false;
        List<PersonWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        List<EntityReference<Person>> findWhat = findWhatWrappers.stream().map(PersonWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Person> replaceWith = context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        EntityContainer<BookingFile> bookingContainer = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        Collection<BookingFile> changedBookingFiles = context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES);

        BookingFile bookingFile = bookingContainer.getEntity();
        replace(bookingFile, findWhat, replaceWith);

        // Files with no match are left out of the shared collection.
        if (updated) {
            changedBookingFiles.add(bookingFile);
        }
    }

    private void replace(BookingFile bookingFile, List<EntityReference<Person>> oldValues, EntityReference<Person> newValue) {
        for (EntityReference<Person> oldValue : oldValues) {
            replace(bookingFile, oldValue, newValue);
        }
    }

    private void replace(BookingFile bookingFile, EntityReference<Person> oldValue, EntityReference<Person> newValue) {
        // The customer itself may be null, so it is checked before its profile is read; equals is
        // called on the search value, so a null profile never matches.
        if (bookingFile.getCustomer() != null && oldValue.equals(bookingFile.getCustomer().getProfile())) {
            bookingFile.getCustomer().setProfile(newValue);
            updated = true;
        }
        // The loop does not stop at the first hit: with travellers whose passengers are A, B and A
        // and a search value A, the first and third travellers are both set to the replacement.
        for (Traveller traveller : bookingFile.getTravellers()) {
            if (oldValue.equals(traveller.getPassenger())) {
                traveller.setPassenger(newValue);
                updated = true;
            }
        }
    }
}
