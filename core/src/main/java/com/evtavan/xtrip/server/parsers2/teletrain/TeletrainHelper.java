package com.evtavan.xtrip.server.parsers2.teletrain;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Formats of the Teletrain gate's messages.
 */
public final class TeletrainHelper {

    private TeletrainHelper() {
    }

    /**
     * The format of the dates and times of the messages (a new one each time, formats are not
     * shared between threads).
     */
    public static DateFormat getDateTimeFormat() {
        // Day first and a 24-hour clock, read in the JVM's default time zone.
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    }
}
