package com.evtavan.xtrip.common.model.entity;

import com.evtavan.xtrip.common.model.EntityContainer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unit of work over entity containers: every container resolved, created or deleted through
 * EntityStorageHelper with this context is kept here once, together with the state it had when
 * it entered the context, so the changed ones can be found later.
 */
public class EntityStorageContext {

    static final class Entry {
        final EntityContainer<?> container;
        /**
         * XML of the entity when registered; null for a container created in this context.
         */
        final String snapshot;
        /**
         * Kept in the map after deletion so resolve returns null for this uid instead of loading
         * it again.
         */
        boolean deleted;

        Entry(EntityContainer<?> container, String snapshot) {
            this.container = container;
            this.snapshot = snapshot;
        }
    }

    /**
     * Keyed by uid, so one entry per container; LinkedHashMap keeps entry order, which the changed
     * and deleted lists follow.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();

    Map<String, Entry> getEntries() {
        return entries;
    }
}
