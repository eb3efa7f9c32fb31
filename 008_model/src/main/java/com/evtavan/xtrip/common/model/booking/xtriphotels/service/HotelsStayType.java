/*
 * Enum of two stay kinds, with ordinal 0 for DEFAULT and 1 for FIXED_HOURS.
 */
package com.evtavan.xtrip.common.model.booking.xtriphotels.service;

public enum HotelsStayType {
    DEFAULT,
    FIXED_HOURS
}
