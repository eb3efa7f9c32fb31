package com.evtavan.xtrip.common.parsers.model.flyArystan;

import com.evtavan.xtrip.common.helper.UniqueSettingsRegistry;
import com.evtavan.xtrip.common.helper.UniqueSettingsRegistryConfigurator;

/**
 * The uid of the FlyArystan parser's settings, which exist once (its bus steps load them by it).
 */
public class FlyArystanParsersUniqueSettingsRegistryConfigurator implements UniqueSettingsRegistryConfigurator {

    @Override
    public void configure(UniqueSettingsRegistry registry) {
        // Fixed uid of the single settings object; changing this string makes lookups by it miss
        // the object saved under the old one.
        registry.register(FlyArystanParserSettings.class.getName(), "fly-arystan-parser-settings-id");
    }
}
