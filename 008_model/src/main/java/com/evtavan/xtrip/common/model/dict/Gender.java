/*
 * Two constants, MALE and FEMALE, with no localized names of their own.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Gender values.
 */
public enum Gender {
    MALE,
    FEMALE
}
