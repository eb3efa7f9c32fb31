/*
 * Value kinds a custom parameter description can declare as its type.
 */
package com.evtavan.xtrip.common.model.booking.misc;

public enum UniversalProductCustomParameterType {
    BOOLEAN,
    DATE,
    DATE_TIME,
    DICTIONARY,
    NUMBER,
    STRING
}
