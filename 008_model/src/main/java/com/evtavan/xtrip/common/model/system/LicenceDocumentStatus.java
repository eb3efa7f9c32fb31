package com.evtavan.xtrip.common.model.system;

/**
 * Licence document status values.
 */
public enum LicenceDocumentStatus {
    /**
     * Nothing in this file maps these constants to stored values or display names.
     */
    VALID,
    INVALID,
    VALID_DUPLICATE,
    UNKNOWN
}
