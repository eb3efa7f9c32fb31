package com.evtavan.xtrip.common.model.dict;

/**
 * Special service request category values.
 */
public enum SpecialServiceRequestCategory {
    /**
     * Constant names are the values' identity; renaming one changes them.
     */
    MEALS
}
