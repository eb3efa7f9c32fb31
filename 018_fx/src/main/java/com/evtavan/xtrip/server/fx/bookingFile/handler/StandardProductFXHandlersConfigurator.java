/*
 * Fills a ProductFXHandlersRegistry with one handler per product kind through sixteen register
 * calls. The air handler is the only one built by reflection, from a class name looked up under a
 * fixed system property key. Every other handler is a plain no-argument instance. The method keeps
 * no state, so each call registers a fresh set of instances.
 */
package com.evtavan.xtrip.server.fx.bookingFile.handler;

import com.evtavan.xtrip.common.util.ReflectionUtil;

public class StandardProductFXHandlersConfigurator {

    public void configure(ProductFXHandlersRegistry registry) {
        // the air handler class can be replaced through a system property, AirProductFXHandler is the default
        registry.register((ProductFXHandler) ReflectionUtil.createBySystemPropertyName(getClass().getClassLoader(),
                "client.fx.bookingFile.handlers.VipAirProductFXHandler.class",
                null, AirProductFXHandler::new));
        // These handlers are created directly with their constructors, so replacing any of them
        // means changing this method rather than setting a property.
        registry.register(new CarRentalProductFXHandler());
        registry.register(new TransferXtripProductFXHandler());
        registry.register(new TaxiProductFXHandler());
        registry.register(new AgencyMemoProductFXHandler());
        registry.register(new HotelProductFXHandler());
        registry.register(new VoidingProductFXHandler());
        registry.register(new AgentTouchProductFXHandler());
        registry.register(new AeroexpressProductFXHandler());
        registry.register(new MCOFeesProductFXHandler());
        registry.register(new InsuranceAccidentProductFXHandler());
        registry.register(new InsuranceTouristicProductFXHandler());
        registry.register(new UniversalProductFXHandler());
        registry.register(new DeliveryProductFXHandler());
        registry.register(new VisaProductFXHandler());
        registry.register(new AdditionalServiceProductFXHandler());
    }

}
