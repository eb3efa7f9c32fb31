/*
 * Converts between Date and java.time values through the JVM default time zone, which is read at
 * each call; a null input returns null.
 */
package com.evtavan.xtrip.common.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

/**
 * Conversions between java.util.Date and java.time values in the default time zone; null stays
 * null.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static Date toJavaDate(LocalDate date) {
        // atStartOfDay picks the first valid time of the day, which is not midnight where a
        // daylight-saving gap begins then.
        return date == null ? null : Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    public static Date toJavaDate(LocalDateTime dateTime) {
        // A local time inside a daylight-saving gap moves later by the length of the gap; in an
        // overlap the earlier offset is used.
        return dateTime == null ? null : Date.from(dateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    public static Date toJavaDate(ZonedDateTime dateTime) {
        return dateTime == null ? null : Date.from(dateTime.toInstant());
    }

    public static LocalDate toLocalDate(Date date) {
        return date == null ? null : toLocalDateTime(date).toLocalDate();
    }

    public static LocalDateTime toLocalDateTime(Date date) {
        return date == null ? null : LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault());
    }
}
