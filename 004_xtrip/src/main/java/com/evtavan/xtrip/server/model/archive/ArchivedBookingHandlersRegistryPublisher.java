package com.evtavan.xtrip.server.model.archive;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingHandlersRegistry;
import com.evtavan.xtrip.common.model.booking.archive.ArchivedBookingRelatedObjectHandler;
import com.evtavan.xtrip.common.util.JpfUtil;

import org.java.plugin.registry.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Publishes the registry of the handlers of objects archived with bookings, filled from the
 * extensions connected to com.evtavan.xtrip.server.model@ArchivedBookingRelatedObjectHandler. A
 * handler that fails to load is logged and skipped.
 */
public class ArchivedBookingHandlersRegistryPublisher implements Publisher {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Override
    public void publish() throws Exception {
        ArchivedBookingHandlersRegistry registry = new ArchivedBookingHandlersRegistry();
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server.model", "ArchivedBookingRelatedObjectHandler")) {
            try {
                registry.register((ArchivedBookingRelatedObjectHandler<?, ?>) JpfUtil.getClass(ext).newInstance());
            } catch (Exception e) {
                log.error("failed registering archived booking handler from " + ext, e);
            }
        }
        Environment.publish(ArchivedBookingHandlersRegistry.class, registry);
    }
}
