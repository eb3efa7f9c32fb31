/*
 * Replaces organization references on one booking file: any reference listed under FIND_WHAT that
 * equals the file's agency or customer profile is overwritten with the REPLACE_WITH reference.
 * process reads its inputs from the message context and clears the updated flag. It then runs the
 * overloaded replace methods, which set the flag on any match, and records the file in the shared
 * CHANGED_BOOKING_FILES collection only if something changed.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class BookingFileOrganizationReplaceProcessor extends BaseProcessor {

    /**
     * This is instance state and it is reset at the start of each message, so a true value from
     * an earlier file does not mark later, untouched files as changed.
     */
    private boolean updated;

    @Override
    public void process(MessageContext context) throws Exception {
        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        // The wrappers are unwrapped to their profile references because the comparisons below use
        // EntityReference equality.
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Organization> replaceWith = context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        EntityContainer<BookingFile> bookingContainer = context.getMandatoryObject(IBusBookingContextKeys.BOOKING_FILE_CONTAINER);
        Collection<BookingFile> changedBookingFiles = context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES);

        BookingFile bookingFile = bookingContainer.getEntity();
        updated = false;
        replace(bookingFile, findWhat, replaceWith);

        // A file is added at most once per call, even when several fields or several search values
        // matched; for example, FIND_WHAT [A, B] with agency A and customer profile B updates both
        // fields and adds the file once.
        if (updated) {
            changedBookingFiles.add(bookingFile);
        }
    }

    private void replace(BookingFile bookingFile, List<EntityReference<Organization>> oldValues, EntityReference<Organization> newValue) {
        for (EntityReference<Organization> oldValue : oldValues) {
            replace(bookingFile, oldValue, newValue);
        }
    }

    private void replace(BookingFile bookingFile, EntityReference<Organization> oldValue, EntityReference<Organization> newValue) {
        // equals is called on the search value, so a null agency or customer profile is never
        // matched.
        if (oldValue.equals(bookingFile.getAgency())) {
            bookingFile.setAgency(newValue);
            updated = true;
        }
        if (oldValue.equals(bookingFile.getCustomerProfile())) {
            bookingFile.setCustomerProfile(newValue);
            updated = true;
        }
    }
}
