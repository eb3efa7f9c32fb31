/*
 * Single-method contract for code that performs a shutdown and may throw while doing it.
 */
package com.evtavan.xtrip.server;

public interface ShutdownCoordinator {
    public void shutdown() throws Exception;
}
