/*
 * Static helpers that pick the newest stored version out of an ArchivedEntity, with a shortcut for
 * the booking inside an ArchivedBooking.
 */
package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.system.ArchivedEntity;

import java.util.List;

public class ArchivedBookingHelper {

    /**
     * The last of the stored versions of the archived entity, null when none is stored.
     */
    @SuppressWarnings("unchecked")
    public static <E extends BaseEntity> EntityContainer<E> getLastVersion(ArchivedEntity entity) {
        if (entity == null || entity.getVersions().isEmpty()) {
            return null;
        }
        List<EntityContainer> versions = entity.getVersions();
        // Takes the last list entry as the newest, for example index 2 of three versions; the cast
        // to E is unchecked, so a wrong E fails only where the caller uses the result.
        return (EntityContainer<E>) versions.get(versions.size() - 1);
    }

    public static EntityContainer<BookingFile> getBookingContainer(ArchivedBooking archivedBooking) {
        return getLastVersion(archivedBooking.getBooking());
    }
}
