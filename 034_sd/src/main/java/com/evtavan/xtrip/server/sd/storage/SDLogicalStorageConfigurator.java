/*
 * Registers the service desk interceptors with the storage registry: one for booking files, one
 * for correspondence and one for documents, in that order.
 */
package com.evtavan.xtrip.server.sd.storage;

import com.evtavan.xtrip.server.db.storage.common.LogicalStorageConfigurator;
import com.evtavan.xtrip.server.db.storage.common.LogicalStorageRegistry;

public class SDLogicalStorageConfigurator implements LogicalStorageConfigurator {
    @Override
    public void configure(LogicalStorageRegistry registry) {
        registry.registerEntityInterceptor(new SDBookingFileInterceptor());
        registry.registerEntityInterceptor(new SDCorrespondenceInterceptor());
        registry.registerEntityInterceptor(new SDDocumentInterceptor());
    }
}
