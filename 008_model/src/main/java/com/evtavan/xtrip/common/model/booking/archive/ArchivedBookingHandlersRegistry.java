package com.evtavan.xtrip.common.model.booking.archive;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.EntityIndex;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Handlers of the objects archived with bookings, by their ids; published in the Environment.
 */
public class ArchivedBookingHandlersRegistry {

    /**
     * LinkedHashMap keeps insertion order, so getAllHandlers returns handlers in the order they
     * were put in. The returned view is read-only but reflects later changes to the map.
     */
    private final Map<String, ArchivedBookingRelatedObjectHandler<BaseEntity, EntityIndex<BaseEntity>>> handlers = new LinkedHashMap<>();

    public Collection<ArchivedBookingRelatedObjectHandler<BaseEntity, EntityIndex<BaseEntity>>> getAllHandlers() {
        return Collections.unmodifiableCollection(handlers.values());
    }
}
