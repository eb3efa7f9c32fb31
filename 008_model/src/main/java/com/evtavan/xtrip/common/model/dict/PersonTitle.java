/*
 * Forms of address for a person, such as MR or DR.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Person title values.
 */
public enum PersonTitle {
    MR,
    MS,
    MRS,
    MISS,
    DR,
    SR,
    MSTR,
    JR
}
