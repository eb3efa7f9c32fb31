package com.evtavan.xtrip.server.model.archive;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHandlersRegistry;

/**
 * Publishes the registry of the handlers of objects archived with bookings, which the archiving
 * task and the prefetched data read.
 */
public class ArchivedBookingHandlersRegistryPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        // Each call publishes a newly constructed registry under its own class as the key.
        Environment.publish(ArchivedBookingHandlersRegistry.class, new ArchivedBookingHandlersRegistry());
    }
}
