package com.evtavan.bof.midoffice;

import org.slf4j.LoggerFactory;

/**
 * Statistics of the exchanges with a supplier: one line a record in the log "Statistics-" of its
 * name.
 */
public final class Statistics {

    private Statistics() {
    }

    public static void stat(String name, String format, Object... args) {
        LoggerFactory.getLogger("Statistics-" + name).info(String.format(format, args));
    }
}
