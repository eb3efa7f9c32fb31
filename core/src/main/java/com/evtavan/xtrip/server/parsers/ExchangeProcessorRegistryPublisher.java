package com.evtavan.xtrip.server.parsers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;

/**
 * Publishes the registry of the exchange processors with the processors of the connected
 * extensions.
 */
public class ExchangeProcessorRegistryPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        // Publishes only once: a registry already in the environment is kept, and the extensions
        // are not scanned again.
        if (!Environment.isPublished(ExchangeProcessorRegistry.class)) {
            ExchangeProcessorRegistry result = new ExchangeProcessorRegistry();
            result.executeStandardConfigurators();
            Environment.publish(result);
        }
    }
}
