/*
 * Registers the exchange-document index handler with the logical storage registry.
 */
package com.evtavan.xtrip.server.parsers.flyArystan.configure;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;
import com.evtavan.xtrip.server.parsers.flyArystan.storage.FlyArystanExchangeDocumentIndexHandler;

public class FlyArystanParsersLogicalStorageConfigurator implements LogicalStorageConfigurator {

    public void configure(LogicalStorageRegistry registry) {
        // A fresh handler is created on each call, so calling this twice registers two handlers.
        registry.registerIndexHandler(new FlyArystanExchangeDocumentIndexHandler());
    }
}
