package com.evtavan.xtrip.common.parsers.model;

/**
 * Status of the processing of an exchange document.
 */
public enum ProcessingStatus {
    /**
     * UNPROCESSED until processing runs; the other three are its outcomes.
     */
    UNPROCESSED, OK, WARNING, ERROR
}
