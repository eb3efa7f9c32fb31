/*
 * Registers a FareRulesDocumentIndexHandler with the logical storage registry, so the registry can
 * use it for indexing Document entities.
 */
package com.evtavan.xtrip.server.gds.model;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;

public class ModelLogicalStorageConfigurator implements LogicalStorageConfigurator {

    @Override
    public void configure(LogicalStorageRegistry registry) {
        registry.registerIndexHandler(new FareRulesDocumentIndexHandler());
    }
}
