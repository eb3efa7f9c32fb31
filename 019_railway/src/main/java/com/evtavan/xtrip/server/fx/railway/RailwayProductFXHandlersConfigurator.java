/*
 * Registers a new instance of each of the four railway product handlers, in the order listed, with
 * the registry passed to configure.
 */
package com.evtavan.xtrip.server.fx.railway;

import com.evtavan.xtrip.server.fx.bookingFile.handler.ProductFXHandlersRegistry;
import com.evtavan.xtrip.server.fx.bookingFile.handler.StandardProductFXHandlersConfigurator;

public class RailwayProductFXHandlersConfigurator extends StandardProductFXHandlersConfigurator {


    public void configure(ProductFXHandlersRegistry registry) {
        registry.register(new RailwayProductFXHandler());
        registry.register(new RailwayCrimeaProductFXHandler());
        registry.register(new RailwayReferenceMCOFXHandler());
        registry.register(new RailwayMcoProductFXHandler());
    }

}
