/*
 * Values for the exportType of ItemExportSettings, written and read through XHelper's enum
 * methods.
 */
package com.evtavan.xtrip.common.model.system.exchange;

/**
 * Export type values.
 */
public enum ExportType {
    SELECTED,
    ALL,
    QUERY,
    NONE,
    INHERITED
}
