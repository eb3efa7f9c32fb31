/*
 * Registers no logical storages: configure leaves the given registry unchanged.
 */
package com.evtavan.xtrip.server.hotels2.storage;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;

public class Hotels2LogicalStorageConfigurator implements LogicalStorageConfigurator {

    @Override
    public void configure(LogicalStorageRegistry registry) {
    }
}
