/*
 * Values for the importType of ItemImportSettings, written and read through XHelper's enum
 * methods.
 */
package com.evtavan.xtrip.common.model.system.exchange;

/**
 * Import type values.
 */
public enum ImportType {
    IGNORE,
    CLEANUP,
    DONT_REPLACE,
    APPEND,
    REPLACE,
    INHERITED
}
