package com.evtavan.xtrip.common.model.dict;

/**
 * Product category values.
 */
public enum ProductCategory {
    /**
     * Constant names are the values' identity; renaming one changes them.
     */
    MCO,
    AIR,
    EXCESS_BAGAGE,
    KRS
}
