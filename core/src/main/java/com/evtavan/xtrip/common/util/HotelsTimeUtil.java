package com.evtavan.xtrip.common.util;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.Date;

/**
 * Conversions of the java.time values of hotel suppliers to java.util.Date; null stays null.
 */
public final class HotelsTimeUtil {

    private HotelsTimeUtil() {
    }

    /**
     * Midnight of the date in the default time zone.
     */
    public static Date localDateToDate(LocalDate date) {
        // On a day that starts inside a daylight saving gap, atStartOfDay gives the first valid
        // time, not 00:00.
        return date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    /**
     * The instant is kept and the offset is lost, since Date holds no zone.
     */
    public static Date offsetDateTimeToDate(OffsetDateTime dateTime) {
        return dateTime == null ? null : Date.from(dateTime.toInstant());
    }
}
