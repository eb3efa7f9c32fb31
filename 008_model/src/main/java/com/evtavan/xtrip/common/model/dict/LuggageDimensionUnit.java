package com.evtavan.xtrip.common.model.dict;

/**
 * Luggage dimension unit values.
 */
public enum LuggageDimensionUnit {
    /**
     * Constant names are the values' identity; renaming one changes them.
     */
    CENTIMETER,
    INCH
}
