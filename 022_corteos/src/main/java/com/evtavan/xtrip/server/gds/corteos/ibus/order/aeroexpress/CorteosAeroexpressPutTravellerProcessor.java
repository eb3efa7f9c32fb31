/*
 * Builds the traveller-to-passenger map for an aeroexpress product and stores it under
 * PASSENGERS_MAPPING. The product's traveller, when present, is paired with the first passenger of
 * the reserve. The map is left empty when the product has no traveller. PRODUCT must already be in
 * the context.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.aeroexpress;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.booking.AeroexpressTicket;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

import ru.corteos.StablePassenger;
import ru.corteos.StableSimpleReserve;

public class CorteosAeroexpressPutTravellerProcessor extends BaseProcessor {

    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        AeroexpressTicket product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        Map<Traveller, StablePassenger> passengersMapping = new HashMap<>();
        // Without a traveller the map stays empty, but it is still stored, so later readers of
        // PASSENGERS_MAPPING get an empty map.
        if (product.getTraveller() != null) {
            // Only the first passenger is used, and the traveller is paired with null when the
            // reserve has no passengers block.
            StablePassenger stablePassenger = simpleReserve.getPassengers() != null ? CollectionUtil.head(simpleReserve.getPassengers().getStablePassengerList()) : null;
            passengersMapping.put(product.getTraveller(), stablePassenger);
        }
        ctx.putObject(IbusCorteosContextKeys.PASSENGERS_MAPPING, passengersMapping);
    }

}
