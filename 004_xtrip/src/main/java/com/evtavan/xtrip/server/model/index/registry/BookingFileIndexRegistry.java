/*
 * Keeps one process-wide list of handlers for booking file index data. register adds a handler and
 * re-sorts the list by priority, and getAllHandlers returns a read-only view of that sorted list.
 */
package com.evtavan.xtrip.server.model.index.registry;

import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.BookingFileIndexData;
import com.evtavan.xtrip.common.util.interceptors.HasPriority;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BookingFileIndexRegistry {
    private static BookingFileIndexRegistry instance;
    /**
     * Synchronizing the lazy creation ensures racing first calls still build only one instance.
     */
    public static synchronized BookingFileIndexRegistry get() {
        if (instance == null) {
            instance = new BookingFileIndexRegistry();
        }
        return instance;
    }

    private BookingFileIndexRegistry() {
    }

    private final List<IndexRegistryHandler<BookingFile, BookingFileIndexData>> registry = new ArrayList<>();

    public void register(IndexRegistryHandler<BookingFile, BookingFileIndexData> handler) {
        registry.add(handler);
        // Sorting after every add keeps the list in priority order at all times; List.sort is
        // stable, so equal priorities keep registration order.
        registry.sort(HasPriority.INTERCEPTORS_COMPARATOR);
    }

    public List<IndexRegistryHandler<BookingFile, BookingFileIndexData>> getAllHandlers() {
        // The view is live: handlers registered later appear in it, but callers cannot modify it.
        return Collections.unmodifiableList(registry);
    }
}
