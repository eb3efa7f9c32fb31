package com.evtavan.xtrip.server.fx.util;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Dates of the desktop client's services.
 */
public final class DateUtil {

    private DateUtil() {
    }

    /**
     * The day of the date in the server's time zone; null for null.
     */
    public static LocalDate asLocalDate(Date date) {
        // The day depends on the server's zone, so an instant near midnight can fall on a
        // different day than in the client's zone.
        return date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
