/*
 * Registers every server-side property handler with the format objects registry in a single
 * configure pass. Each loop walks all values of one handler group and passes each handler to
 * addHandler. The groups run from booking files and reservations, through travellers, persons and
 * billing items, to finance and payment documents. Handlers reach the registry in the order the
 * loops appear.
 */
package com.evtavan.xtrip.server.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectPropertyHandler;
import com.evtavan.xtrip.common.format.object.FormatObjectsRegistry;
import com.evtavan.xtrip.common.format.object.FormatObjectsRegistryConfigurator;

public class ServerModelFormatObjectsRegistryConfigurator implements FormatObjectsRegistryConfigurator {
    /**
     * A new handler group has to be added here as another loop, or this configurator will not
     * register its properties.
     */
    @Override
    public void configure(FormatObjectsRegistry registry) {

        for (FormatObjectPropertyHandler handler : ModelFormatObjectBookingFilePropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectReservationPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectProductPropertyHandlers.values())
            registry.addHandler(handler);

        // The traveller handlers format linked Person and Passport objects through the PERSON and
        // PASSPORT format objects; the handler groups for passports and persons are added by the
        // loops that follow.
        for (FormatObjectPropertyHandler handler : ModelFormatObjectTravellerPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectPassportPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectContractPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectOrganizationPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectPersonPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectBillingItemPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectReceiptLinePropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectShipmentPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectFinanceDocumentPropertyHandlers.values())
            registry.addHandler(handler);

        for (FormatObjectPropertyHandler handler : ModelFormatObjectPaymentDocumentPropertyHandlers.values())
            registry.addHandler(handler);

    }
}
