/*
 * Adds the index handler for the simple test entity to the logical storage registry; that handler
 * is the only thing this configurator registers.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.test.model.SimpleTestEntityIndexHandler;

public class TestModelLogicalStorageConfigurator implements LogicalStorageConfigurator {

    @Override
    public void configure(LogicalStorageRegistry registry) {
        registry.registerIndexHandler(new SimpleTestEntityIndexHandler());
    }
}
