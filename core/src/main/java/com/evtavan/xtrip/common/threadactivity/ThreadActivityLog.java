package com.evtavan.xtrip.common.threadactivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Log of slow thread activities, on when the system property
 * com.evtavan.xtrip.threadActivityLog.minDuration holds the least duration in ms worth reporting.
 */
public final class ThreadActivityLog {

    private static final Logger log = LoggerFactory.getLogger(ThreadActivityLog.class);

    private static final String PROPERTY = "com.evtavan.xtrip.threadActivityLog.minDuration";

    private ThreadActivityLog() {
    }

    public static boolean isEnabled() {
        // Zero counts as on, reporting every activity whatever its duration.
        return getMinDuration() >= 0;
    }

    /**
     * The least duration in ms, negative when the log is off.
     */
    public static long getMinDuration() {
        // An unset or unparsable property gives -1, which turns the log off.
        return Long.getLong(PROPERTY, -1L);
    }

    public static void reportStackTrace(String message) {
        log.warn(message);
    }
}
