package com.evtavan.xtrip.common.format.object;

/**
 * Connected to the extension point com.evtavan.xtrip.common@FormatObjectsRegistryConfigurator.
 */
public interface FormatObjectsRegistryConfigurator {

    /**
     * Called once, before the registry is published; a thrown exception is logged and the other
     * configurators still run.
     */
    void configure(FormatObjectsRegistry registry);
}
