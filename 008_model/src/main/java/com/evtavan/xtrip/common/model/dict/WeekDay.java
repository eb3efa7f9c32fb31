/*
 * Days of the week; ordinal order is the declared order, not calendar order.
 */
package com.evtavan.xtrip.common.model.dict;

/**
 * Week day values.
 */
public enum WeekDay {
    WEDNESDAY,
    TUESDAY,
    THURSDAY,
    SUNDAY,
    SATURDAY,
    MONDAY,
    FRIDAY
}
