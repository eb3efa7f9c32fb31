/*
 * Eight content type constants, from XML through BINARY, one of which BinaryData carries.
 */
package com.evtavan.xtrip.common.model.system;

/**
 * Content type values.
 */
public enum ContentType {
    XML,
    TEXT,
    JASPERPRINT,
    PDF,
    EXCEL,
    JSON,
    HTML,
    BINARY
}
