/*
 * Replaces a reservation's subagency reference when it equals any of the organizations to be
 * found, and records the reservation's booking file as changed. process reads the search wrappers,
 * the replacement, the reservation and the changed-file collection from the message context, then
 * hands them to the list overload of replace. That overload resets the updated flag, tries each
 * old value in turn, and adds the booking file only afterwards. The per-value overload sets the
 * flag, so the instance carries state between the two overloads.
 */
package com.evtavan.xtrip.server.model.ibus.replace;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.IBusBookingContextKeys;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.replace.IBusReplaceContextKeys;
import com.evtavan.xtrip.common.model.replace.OrganizationWrapper;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class ReservationOrganizationReplaceProcessor extends BaseProcessor {

    /**
     * Set once any reference is replaced and reset before each reservation is handled.
     */
    private boolean updated;

    @Override
    public void process(MessageContext context) throws Exception {
        List<OrganizationWrapper> findWhatWrappers = context.getMandatoryObject(IBusReplaceContextKeys.FIND_WHAT);
        // Unwraps each wrapper to its organization reference, so matching compares references
        // rather than wrappers.
        List<EntityReference<Organization>> findWhat = findWhatWrappers.stream().map(OrganizationWrapper::getProfile).collect(Collectors.toList());
        EntityReference<Organization> replaceWith = context.getMandatoryObject(IBusReplaceContextKeys.REPLACE_WITH);
        Reservation reservation = context.getMandatoryObject(IBusBookingContextKeys.RESERVATION);
        Collection<BookingFile> changedBookingFiles = context.getMandatoryObject(IBusReplaceContextKeys.CHANGED_BOOKING_FILES);
        replace(reservation, findWhat, replaceWith, changedBookingFiles);
    }

    private void replace(Reservation reservation, List<EntityReference<Organization>> oldValues, EntityReference<Organization> newValue, Collection<BookingFile> changedBookingFiles) {
        // Reset here because the field outlives a call; a match from an earlier reservation would
        // otherwise mark this one changed.
        updated = false;
        for (EntityReference<Organization> oldValue : oldValues) {
            replace(reservation, oldValue, newValue);
        }
        // The booking file is added at most once per reservation, however many old values matched.
        if(updated) {
            changedBookingFiles.add(reservation.getBookingFile());
        }
    }

    private void replace(Reservation reservation, EntityReference<Organization> oldValue, EntityReference<Organization> newValue) {
        if (oldValue.equals(reservation.getSubagency())) {
            reservation.setSubagency(newValue);
            updated = true;
        }
    }

}
