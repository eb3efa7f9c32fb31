/*
 * Creates the handler registry only when Environment has none published yet. It lets the
 * configurator extensions fill the registry and then publishes it, so get() returns an instance
 * that is already configured.
 */
package com.evtavan.xtrip.server.model.handlers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.Publisher;

public class ServerHandlersRegistryPublisher implements Publisher {

    @Override
    public void publish() throws Exception {
        if (!Environment.isPublished(ServerHandlersRegistry.class)) {
            ServerHandlersRegistry result = new ServerHandlersRegistry();
            result.executeStandardConfigurators();
            Environment.publish(result);
        }
    }
}
