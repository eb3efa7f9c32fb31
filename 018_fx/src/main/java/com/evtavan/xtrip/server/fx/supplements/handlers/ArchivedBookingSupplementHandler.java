/*
 * Fills the UI data for an archived booking with a subagency taken from a stored booking file. It
 * gathers the first version of the archived booking and of each additional entity, and reads the
 * subagency from the first of those that holds a BookingFile. populateEntity writes nothing back.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBooking;
import com.evtavan.xtrip.common.model.booking.uidata.ArchivedBookingUIData;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class ArchivedBookingSupplementHandler implements SupplementHandler<ArchivedBooking, ArchivedBookingUIData> {
    @Override
    public Class<ArchivedBooking> getEntityClass() {
        return ArchivedBooking.class;
    }

    @Override
    public Class<ArchivedBookingUIData> getSupplementClass() {
        return ArchivedBookingUIData.class;
    }

    @Override
    public void populateSupplement(EntityContainer<ArchivedBooking> ctr, ArchivedBookingUIData supplement) {
        ArchivedBooking model = ctr.getEntity();
        // first versions of the archived booking and of all additional entities
        List<EntityContainer> containers = new ArrayList<>();
        // get(0) throws IndexOutOfBoundsException if a version list is empty. The booking's own
        // version goes first, so findFirst prefers it when it holds a BookingFile.
        containers.add(model.getBooking().getVersions().get(0));
        containers.addAll(model.getAdditionalEntities()
                .stream()
                .map(el -> el.getVersions().get(0))
                .collect(Collectors.toList()));
        containers.stream()
                .filter(el -> el.getEntityType().equals(BookingFile.class))
                .map(el -> (BookingFile) el.getEntity())
                .findFirst()
                .ifPresent(el -> supplement.setSubagency(BookingHelper.getSubagency(el)));
    }

    /**
     * Leaves the archived booking entity unchanged whatever the supplement holds.
     */
    @Override
    public void populateEntity(ArchivedBookingUIData supplement, EntityContainer<ArchivedBooking> ctr) {

    }

    @Override
    public double getPriority() {
        return 0.0D;
    }
}
