package com.evtavan.xtrip.common.model.export;

/**
 * Stage at which an export document failed: building its content, reading the settings, or delivering it.
 */
public enum ExportErrorCategory {
    CONTENT_ERROR, CONFIGURATION_ERROR, COMMUNICATION_ERROR
}
