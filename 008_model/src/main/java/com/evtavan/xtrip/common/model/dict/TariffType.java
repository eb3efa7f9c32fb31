package com.evtavan.xtrip.common.model.dict;

/**
 * Tariff type values.
 */
public enum TariffType {
    /**
     * Constant names are the values' identity; renaming one changes them.
     */
    REGULAR,
    CHARTER,
    BLOCKCHARTER,
    GROUP
}
