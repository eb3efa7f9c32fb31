/*
 * Hooks TA NDC into storage setup by registering a new TaNdcBookingIndexHandler with the shared
 * BookingFileIndexRegistry each time configure is called.
 */
package com.evtavan.xtrip.server.gds.tandc.db;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.model.index.registry.BookingFileIndexRegistry;

public class TaNdcLogicalStorageConfigurator implements LogicalStorageConfigurator {

    @Override
    public void configure(LogicalStorageRegistry registry) {
        BookingFileIndexRegistry.get().register(new TaNdcBookingIndexHandler());
    }
}
