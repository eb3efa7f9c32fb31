package com.evtavan.xtrip.server.fx.supplements;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;
import com.evtavan.xtrip.common.util.JpfUtil;

import org.java.plugin.registry.Extension;

/**
 * Builds the supplement handlers registry, lets each configurator connected to the extension point
 * SupplementHandlersRegistryConfigurator of the desktop client's plug-in fill it, and publishes it.
 */
public class SupplementHandlersRegistryPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        SupplementHandlersRegistry registry = new SupplementHandlersRegistry();
        // Each connected extension's class is built through its no-argument constructor. A class
        // without one, or one that is not a configurator, fails the whole publish.
        for (Extension ext : JpfUtil.getConnectedExtensions("com.evtavan.xtrip.server.fx.standard",
                "SupplementHandlersRegistryConfigurator")) {
            ((SupplementHandlersRegistryConfigurator) JpfUtil.getClass(ext).getDeclaredConstructor().newInstance()).configure(registry);
        }
        // The registry is published only after every configurator has run, so readers get it
        // already filled.
        Environment.publish(registry);
    }
}
