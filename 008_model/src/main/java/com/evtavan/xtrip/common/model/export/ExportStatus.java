package com.evtavan.xtrip.common.model.export;

/**
 * State of an export document: waiting to be sent, sent, sent with warnings, or failed.
 */
public enum ExportStatus {
    /**
     * UNPROCESSED is the only state meaning no delivery was tried yet.
     */
    UNPROCESSED, OK, WARNING, ERROR
}
