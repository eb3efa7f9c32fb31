package com.evtavan.xtrip.server.transfers.iway;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistryConfigurator;
import com.evtavan.xtrip.common.model.booking.transfers.IwayConfig;

/**
 * The uid of the iway settings, which exist once (the suppliers and commission properties that the
 * processing of iway's orders takes).
 */
public class IwayUniqueSettingsRegistryConfigurator implements UniqueSettingsRegistryConfigurator {

    /**
     * Registers the uid for IwayConfig by class name.
     */
    @Override
    public void configure(UniqueSettingsRegistry registry) {
        // The key is the fully qualified name of IwayConfig, so moving or renaming that class
        // changes it. The uid string is fixed here.
        registry.register(IwayConfig.class.getName(), "iway-config-id");
    }
}
