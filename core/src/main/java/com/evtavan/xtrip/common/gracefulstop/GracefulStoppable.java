package com.evtavan.xtrip.common.gracefulstop;

/**
 * A service or published object that takes part in a graceful stop: it is told that shutdown has
 * begun and is then asked until it reports that it can stop.
 */
public interface GracefulStoppable {

    void initiateShutdown() throws Exception;

    /**
     * Asked repeatedly after initiateShutdown, so it should answer quickly without waiting.
     */
    boolean canStop();
}
