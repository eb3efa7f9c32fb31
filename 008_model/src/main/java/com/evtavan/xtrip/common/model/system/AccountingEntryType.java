package com.evtavan.xtrip.common.model.system;

/**
 * Accounting entry type values.
 */
public enum AccountingEntryType {
    /**
     * No constants are declared, so a field of this type can only hold null.
     */
    ;
}
