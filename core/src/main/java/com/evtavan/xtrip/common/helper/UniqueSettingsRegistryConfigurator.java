package com.evtavan.xtrip.common.helper;

/**
 * Connected to the extension point com.evtavan.xtrip.common@UniqueSettingsRegistryConfigurator;
 * registers the uids of the settings classes of a plug-in.
 */
public interface UniqueSettingsRegistryConfigurator {

    /**
     * A class registered again here replaces its earlier uid, so the later call wins.
     */
    void configure(UniqueSettingsRegistry registry);
}
