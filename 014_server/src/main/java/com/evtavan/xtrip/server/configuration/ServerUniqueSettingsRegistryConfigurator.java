/*
 * Registers three settings classes in the registry passed to configure, each under a fixed uid
 * string: security, update-server and URL connection settings. The registry is keyed by each
 * class's fully qualified name.
 */
package com.evtavan.xtrip.server.configuration;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistryConfigurator;
import com.evtavan.xtrip.common.model.export.UrlConnectionInfoSettings;
import com.evtavan.xtrip.common.model.net.UpdateServerSettings;
import com.evtavan.xtrip.common.model.system.SecuritySettings;

/**
 * The uids of the settings that the server itself reads: security, update server and URL
 * connection settings.
 */
public class ServerUniqueSettingsRegistryConfigurator implements UniqueSettingsRegistryConfigurator {

    @Override
    public void configure(UniqueSettingsRegistry registry) {
        // getName() gives the fully qualified name, so moving or renaming a settings class changes
        // its key while the uid string stays the same.
        registry.register(SecuritySettings.class.getName(), "security-settings-id");
        registry.register(UpdateServerSettings.class.getName(), "update-server-settings-id");
        registry.register(UrlConnectionInfoSettings.class.getName(), "url-connection-info-settings-id");
    }
}
