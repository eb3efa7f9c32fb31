package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.search.SearchQuery;

/**
 * Finds the objects of one kind that are archived together with a booking.
 */
public interface ArchivedBookingRelatedObjectHandler<E extends BaseEntity, I extends EntityIndex<E>> {

    String getId();

    String getDisplayName();

    Class<I> getIndexClass();

    /**
     * Query over the index class for the objects related to the booking; null when there are none.
     */
    SearchQuery getQuery(EntityContainer<BookingFile> booking) throws Exception;

    /**
     * Most objects one booking may have, or null without a limit.
     */
    Integer getLimit();
}
