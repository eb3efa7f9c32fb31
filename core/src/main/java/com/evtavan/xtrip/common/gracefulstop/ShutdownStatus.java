package com.evtavan.xtrip.common.gracefulstop;

/**
 * Process wide flag that a graceful stop has begun; long tasks poll it to end early.
 */
public final class ShutdownStatus {

    /**
     * Volatile, so polling threads see the change without a lock. It is never reset to false.
     */
    private static volatile boolean shutdown;

    private ShutdownStatus() {
    }

    public static void shutdown() {
        shutdown = true;
    }

    public static boolean isShutdown() {
        return shutdown;
    }
}
