package com.evtavan.xtrip.common.model.dict;

/**
 * Dict update field values.
 */
public enum DictUpdateField {
    ;
}
