/*
 * Registers a SabreTokenIndexHandler with the logical storage registry, so Sabre tokens get index
 * entries built by that handler.
 */
package com.evtavan.xtrip.server.gds.sabre.db;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;

public class GdsSabreLogicalStorageConfigurator implements LogicalStorageConfigurator {

    public void configure(LogicalStorageRegistry registry) {
        registry.registerIndexHandler(new SabreTokenIndexHandler());
    }
}
