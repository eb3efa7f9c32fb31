package com.evtavan.xtrip.common.model.dict;

/**
 * Blank category values.
 */
public enum BlankCategory {
    ETICKET,
    GENERATED_NUMBER
}
