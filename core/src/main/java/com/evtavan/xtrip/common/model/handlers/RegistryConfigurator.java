package com.evtavan.xtrip.common.model.handlers;

/**
 * Fills the common handlers registry; connected to the HandlersRegistryConfigurator extension
 * point of the common model plug-in.
 */
public interface RegistryConfigurator {

    /**
     * Called with the shared registry to add this plug-in's handlers and descriptors to it.
     */
    void configure(HandlersRegistry registry);
}
