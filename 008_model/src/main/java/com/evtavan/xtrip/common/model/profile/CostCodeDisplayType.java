package com.evtavan.xtrip.common.model.profile;

/**
 * Which value of a cost code is shown: its value, its local value or its English value.
 */
public enum CostCodeDisplayType {
    /**
     * Stored in CostCodeProperties through writeEnum and readEnum.
     */
    VALUE,
    LOCAL_VALUE,
    ENGLISH_VALUE
}
