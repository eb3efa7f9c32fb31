/*
 * Enumerates eleven document type constants, from GDS_LOG through MAIL_DOCUMENT.
 */
package com.evtavan.xtrip.common.model.system;

/**
 * Document type values.
 */
public enum DocumentType {
    GDS_LOG,
    SPECIAL_TRAVELDOCUMENT,
    DEBUG_RULES,
    TRAVELDOCUMENT,
    RECEIPT,
    OTHER,
    FARE_RULES,
    ENTITY_OPERATION_TRACING_DOCUMENT,
    VOUCHER,
    STATISTICS,
    MAIL_DOCUMENT
}
