/*
 * Contract for a server component that has a uid and configure, start and stop steps, each of
 * which may throw.
 */
package com.evtavan.xtrip.server;

import org.java.plugin.util.ExtendedProperties;

public interface Service {
    
    public String getUid();
    
    
    public void configure(ExtendedProperties config) throws Exception;
    
    
    public void start() throws Exception;
    
    
    public void stop() throws Exception;
}
