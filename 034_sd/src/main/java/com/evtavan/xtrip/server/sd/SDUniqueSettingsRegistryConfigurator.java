package com.evtavan.xtrip.server.sd;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistryConfigurator;
import com.evtavan.xtrip.common.model.sd.SDSettings;

/**
 * The uid of the service desk settings, which exist once (SDHelper loads them by it).
 */
public class SDUniqueSettingsRegistryConfigurator implements UniqueSettingsRegistryConfigurator {

    @Override
    public void configure(UniqueSettingsRegistry registry) {
        // The single uid of SDSettings. Settings stored under another uid are not found by class
        // name.
        registry.register(SDSettings.class.getName(), "sd-settings-id");
    }
}
