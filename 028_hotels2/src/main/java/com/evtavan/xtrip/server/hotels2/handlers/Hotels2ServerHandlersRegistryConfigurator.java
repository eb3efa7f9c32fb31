/*
 * Registers one Hotels2UpdateHandler in the server handlers registry when that registry is
 * configured.
 */
package com.evtavan.xtrip.server.hotels2.handlers;

import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistryConfigurator;

public class Hotels2ServerHandlersRegistryConfigurator implements ServerHandlersRegistryConfigurator {

    @Override
    public void configure(ServerHandlersRegistry registry) {
        registry.register(new Hotels2UpdateHandler());
    }

}
