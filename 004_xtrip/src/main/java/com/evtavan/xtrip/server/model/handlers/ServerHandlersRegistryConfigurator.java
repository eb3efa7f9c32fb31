/*
 * Callback that executeStandardConfigurators instantiates per plugin extension to register
 * handlers.
 */
package com.evtavan.xtrip.server.model.handlers;

public interface ServerHandlersRegistryConfigurator {

    void configure(ServerHandlersRegistry registry);
}
