package com.evtavan.xtrip.common.model.dict;

/**
 * Luggage units values.
 */
public enum LuggageUnits {
    /**
     * Constant names are the values' identity; renaming one changes them.
     */
    WEIGHT_KG,
    PIECE
}
