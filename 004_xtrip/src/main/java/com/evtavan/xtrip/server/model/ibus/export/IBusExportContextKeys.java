/*
 * Keys under which export message processing stores objects in a MessageContext.
 */
package com.evtavan.xtrip.server.model.ibus.export;

public enum IBusExportContextKeys {
    ENTITY_CONTAINER,
    EXPORT_DOCUMENT
}
