/*
 * Names under which model-level bus steps store and read values in a message context.
 */
package com.evtavan.xtrip.server.model.ibus;

public enum IBusStandardModelContextKeys {
    MAIL_DOCUMENT,
    UNFINISHED_RECEIPT_INDEXES,
    UNFINISHED_RECEIPT_INDEX,
    UNFINISHED_RECEIPT_REFERENCES,
    UNFINISHED_RECEIPT_REFERENCE,
    RECEIPT_SERVICE_TYPE,
    HANDLE_UNFINISHED_RECEIPTS_WRITE_DEBUG_DATA,
}
