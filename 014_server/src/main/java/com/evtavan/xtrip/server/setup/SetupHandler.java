/*
 * Contract for one setup step: a weight used for ordering, plus setup and cleanup actions that
 * take the configuration.
 */
package com.evtavan.xtrip.server.setup;

import java.util.Properties;

public interface SetupHandler {
    
    double getWeight();
    
    void doSetup(Properties configuration) throws Exception;
    
    void doCleanup(Properties configuration) throws Exception;

}
