/*
 * A process-wide switch read and set through static methods; volatile makes a change visible to
 * other threads without locking.
 */
package com.evtavan.xtrip.server.db;

public class PollingConfiguration {
    private static volatile boolean newPolling = false;

    public static boolean isNewPolling() {
        return newPolling;
    }

    public static void setNewPolling(boolean newPolling) {
        PollingConfiguration.newPolling = newPolling;
    }
}
