package com.evtavan.xtrip.server.gds.corteos;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistryConfigurator;
import com.evtavan.xtrip.common.model.corteos.CorteosSettings;

/**
 * Registers the uid of the Corteos settings, so that CorteosHelper finds them.
 */
public class CorteosUniqueSettingsRegistryConfigurator implements UniqueSettingsRegistryConfigurator {

    @Override
    public void configure(UniqueSettingsRegistry registry) {
        // The key is the class name of CorteosSettings and the value is the uid under which those
        // settings are found.
        registry.register(CorteosSettings.class.getName(), "corteos-settings-id");
    }
}
