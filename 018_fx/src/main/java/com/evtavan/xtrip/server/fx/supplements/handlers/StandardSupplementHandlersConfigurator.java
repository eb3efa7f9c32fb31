/*
 * Fills a SupplementHandlersRegistry with the standard handlers, creating one new instance of each
 * handler class. configure is the only method; it calls register 25 times in a fixed order and
 * keeps no state of its own.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.server.fx.supplements.SupplementHandlersRegistry;
import com.evtavan.xtrip.server.fx.supplements.SupplementHandlersRegistryConfigurator;

public class StandardSupplementHandlersConfigurator implements SupplementHandlersRegistryConfigurator {
    /**
     * Configures the specified supplement handlers registry.
     *
     * @param registry the supplement handlers registry to be configured
     */
    @Override
    public void configure(SupplementHandlersRegistry registry) {
        // Each register call passes a newly created handler; how the registry orders or uses the
        // handlers is decided inside the registry.
        registry.register(new AirProductSupplementHandler());
        registry.register(new AeroExpressSupplementHandler());
        registry.register(new CarRentalProductSupplementHandler());
        registry.register(new UniversalProductSupplementHandler());
        registry.register(new InsuranceAccidentProductSupplementHandler());
        registry.register(new InsuranceTouristicProductSupplementHandler());
        registry.register(new DeliveryProductSupplementHandler());
        registry.register(new BookingFileSupplementHandler());
        registry.register(new HotelProductSupplementHandler());
        registry.register(new VoidingProductSupplementHandler());
        registry.register(new AgentTouchProductSupplementHandler());
        registry.register(new VisaProductSupplementHandler());
        registry.register(new AdditionalServiceProductSupplementHandler());
        registry.register(new FinanceDocumentSupplementHandler());
        registry.register(new PaymentDocumentSupplementHandler());
        // This is the shipment handler that builds and saves the shipment UI data with billing
        // items, finance documents and payment links.
        registry.register(new ShipmentSupplementHandler());
        registry.register(new MCOFeesProductSupplementHandler());
        registry.register(new TransferProductXtripSupplementHandler());
        registry.register(new TaxiProductSupplementHandler());
        registry.register(new AgencyMemoProductSupplementHandler());
        registry.register(new ArchivedBookingSupplementHandler());
        registry.register(new PersonSupplementHandler());
        registry.register(new OrganizationSupplementHandler());
        registry.register(new CompanyGroupSupplementHandler());
        // The stock order handler is registered last and is the only one shown here whose priority
        // is 10 rather than 30.
        registry.register(new StockOrderSupplementHandler());
    }
}
