/*
 * Registers the railway module's supplement handlers with a SupplementHandlersRegistry.
 */
package com.evtavan.xtrip.server.fx.railway.handler.supplement;

import com.evtavan.xtrip.server.fx.supplements.SupplementHandlersRegistry;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandlersRegistryConfigurator;

public class RailwaySupplementHandlersConfigurator implements SupplementHandlersRegistryConfigurator {

    /**
     * Adds four new handler instances, with the reference MCO handler first.
     */
    public void configure(SupplementHandlersRegistry registry) {
        registry.register(new RailwayReferenceMCOProductSupplementHandler());
        registry.register(new RailwayProductSupplementHandler());
        registry.register(new RailwayCrimeaMCOSupplementHandler());
        registry.register(new RailwayProductMcoSupplementHandler());
    }
}
