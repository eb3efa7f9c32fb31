package com.evtavan.xtrip.server.fx.supplements;

/**
 * Registers the supplement handlers of a plug-in.
 */
public interface SupplementHandlersRegistryConfigurator {

    /**
     * Gets the registry before it is published; each configurator adds to the same instance.
     */
    void configure(SupplementHandlersRegistry registry);
}
